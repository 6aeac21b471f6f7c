/*
 * Defines an Apollo GraphQL mutation that sends a CreateBleDisconnectedEventInput to the server
 * and parses the record it returns. A caller builds the operation through the constructor or the
 * Builder, and either one wraps the input in a Variables object. Apollo writes that object out
 * through its marshaller under the name "input" and sends QUERY_DOCUMENT. The reply is parsed by
 * Data.Mapper, which passes the nested object to CreateBleDisconnectedEvent.Mapper, and both
 * mappers read fields by their position in a $responseFields array. The marshallers that write the
 * objects back out use the same arrays, so field order must match across each array, its mapper,
 * its marshaller and the constructor.
 */
package com.amazonaws.amplify.generated.graphql;

import com.apollographql.apollo.api.InputFieldMarshaller;
import com.apollographql.apollo.api.InputFieldWriter;
import com.apollographql.apollo.api.Mutation;
import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ResponseFieldMapper;
import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseReader;
import com.apollographql.apollo.api.ResponseWriter;
import com.apollographql.apollo.api.internal.UnmodifiableMapBuilder;
import com.apollographql.apollo.api.internal.Utils;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import type.CreateBleDisconnectedEventInput;
import type.CustomType;

public final class CreateBleDisconnectedEventMutation implements Mutation<CreateBleDisconnectedEventMutation.Data, CreateBleDisconnectedEventMutation.Data, CreateBleDisconnectedEventMutation.Variables> {
  /**
   * The selection set lists fifteen fields in the same order as
   * CreateBleDisconnectedEvent.$responseFields. Adding or removing a field here needs matching
   * changes to that array, the constructor, the Mapper and the marshaller, or parsed objects will
   * not carry the field.
   */
  public static final String OPERATION_DEFINITION = "mutation CreateBleDisconnectedEvent($input: CreateBleDisconnectedEventInput!) {\n"
      + "  createBleDisconnectedEvent(input: $input) {\n"
      + "    __typename\n"
      + "    id\n"
      + "    timestamp\n"
      + "    localTimestamp\n"
      + "    userId\n"
      + "    treatmentId\n"
      + "    deviceId\n"
      + "    isTreatmentRunning\n"
      + "    mobileType\n"
      + "    mobileUDID\n"
      + "    isPMSUser\n"
      + "    deviceState\n"
      + "    elapsedTime\n"
      + "    deviceUID\n"
      + "    applicationVersion\n"
      + "  }\n"
      + "}";

  /**
   * queryDocument() returns this constant, so the text sent is exactly OPERATION_DEFINITION.
   */
  public static final String QUERY_DOCUMENT = OPERATION_DEFINITION;

  /**
   * name() returns this one shared instance from every mutation object, and the name it returns
   * matches the operation name inside the definition string.
   */
  private static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "CreateBleDisconnectedEvent";
    }
  };

  /**
   * Set once in the constructor and never replaced, so every call to variables() returns the same
   * object.
   */
  private final CreateBleDisconnectedEventMutation.Variables variables;

  /**
   * Rejects a null input at once with the message "input == null", so Variables is never built
   * around null.
   */
  public CreateBleDisconnectedEventMutation(@Nonnull CreateBleDisconnectedEventInput input) {
    Utils.checkNotNull(input, "input == null");
    variables = new CreateBleDisconnectedEventMutation.Variables(input);
  }

  @Override
  public String operationId() {
    return "e85bf4f84dea3b2dbe4ccfb2df72dd3137a8d4ad9a108fe6967ac4dfb4e39381";
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public CreateBleDisconnectedEventMutation.Data wrapData(CreateBleDisconnectedEventMutation.Data data) {
    return data;
  }

  @Override
  public CreateBleDisconnectedEventMutation.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<CreateBleDisconnectedEventMutation.Data> responseFieldMapper() {
    return new CreateBleDisconnectedEventMutation.Data.Mapper();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * The Builder is the alternative to the public constructor, and both end in the same null check
   * on input.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * input starts as null and is checked only in build(), so calling build() without input() throws
   * with "input == null". Calling input() again before build() replaces the earlier value.
   */
  public static final class Builder {
    private @Nonnull CreateBleDisconnectedEventInput input;

    Builder() {
    }

    /**
     * Stores the reference without checking it; a null value is only caught later, in build().
     */
    public Builder input(@Nonnull CreateBleDisconnectedEventInput input) {
      this.input = input;
      return this;
    }

    /**
     * Delegates to the public constructor, so the same check runs a second time there.
     */
    public CreateBleDisconnectedEventMutation build() {
      Utils.checkNotNull(input, "input == null");
      return new CreateBleDisconnectedEventMutation(input);
    }
  }

  public static final class Variables extends Operation.Variables {
    /**
     * Insertion-ordered map that holds the single "input" entry; the transient keyword keeps it
     * out of default Java serialization of this object.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    private final @Nonnull CreateBleDisconnectedEventInput input;

    Variables(@Nonnull CreateBleDisconnectedEventInput input) {
      this.input = input;
      // The key "input" matches the $input variable in the operation definition and the
      // variableName in Data.$responseFields, so all three must change together.
      this.valueMap.put("input", input);
    }

    public @Nonnull CreateBleDisconnectedEventInput input() {
      return input;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Returns a read-only view, so callers cannot add or remove variables.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // Writes the input object under the name "input" and leaves it to the input type's own
          // marshaller to decide how its fields are written.
          writer.writeObject("input", input.marshaller());
        }
      };
    }
  }

  /**
   * Represents the result of a CreateBleDisconnectedEvent mutation.
   */
  public static class Data implements Operation.Data {
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("createBleDisconnectedEvent", "createBleDisconnectedEvent", new UnmodifiableMapBuilder<String, Object>(1)
        .put("input", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "input")
          .build())
        .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    final @Nullable CreateBleDisconnectedEvent createBleDisconnectedEvent;

    /**
     * Caches the toString text, and volatile lets other threads see the cached value. Because the
     * field it is built from is final, two threads computing it at once still produce equal
     * strings.
     */
    private volatile String $toString;

    private volatile int $hashCode;

    /**
     * Needed as a separate flag because a computed hash can be 0, so $hashCode alone cannot show
     * whether the hash has been computed yet.
     */
    private volatile boolean $hashCodeMemoized;

    public Data(@Nullable CreateBleDisconnectedEvent createBleDisconnectedEvent) {
      this.createBleDisconnectedEvent = createBleDisconnectedEvent;
    }

    public @Nullable CreateBleDisconnectedEvent createBleDisconnectedEvent() {
      return this.createBleDisconnectedEvent;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes null for the field when there is no created event; otherwise it hands off to
          // the nested object's marshaller.
          writer.writeObject($responseFields[0], createBleDisconnectedEvent != null ? createBleDisconnectedEvent.marshaller(): null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "createBleDisconnectedEvent=" + createBleDisconnectedEvent
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Data) {
        Data that = (Data) o;
        // Compares while guarding against null: two Data objects that both hold a null event are
        // equal.
        return ((this.createBleDisconnectedEvent == null) ? (that.createBleDisconnectedEvent == null) : this.createBleDisconnectedEvent.equals(that.createBleDisconnectedEvent));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // For example, with a null event h = 1 * 1000003 ^ 0 = 1000003. With an event, that
        // event's hash is XORed into 1000003, so two equal Data objects get the same hash.
        int h = 1;
        h *= 1000003;
        h ^= (createBleDisconnectedEvent == null) ? 0 : createBleDisconnectedEvent.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      /**
       * One nested mapper is reused for every map call; it keeps no state between calls, so it can
       * serve any number of responses.
       */
      final CreateBleDisconnectedEvent.Mapper createBleDisconnectedEventFieldMapper = new CreateBleDisconnectedEvent.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // Finds the root field through the array's only ResponseField, and the callback passes the
        // nested reader to the event mapper.
        final CreateBleDisconnectedEvent createBleDisconnectedEvent = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<CreateBleDisconnectedEvent>() {
          @Override
          public CreateBleDisconnectedEvent read(ResponseReader reader) {
                      return createBleDisconnectedEventFieldMapper.map(reader);
          }
        });
        return new Data(createBleDisconnectedEvent);
      }
    }
  }

  public static class CreateBleDisconnectedEvent {
    /**
     * The positions here are fixed: index 0 is __typename, 1 is id, 2 and 3 are the two
     * AWSDATETIME fields, and so on up to 14. The marshaller and Mapper refer to fields only by
     * these indexes. The false flag marks __typename and id as required, matching the
     * constructor's checks, and all other fields are marked optional.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("timestamp", "timestamp", null, true, CustomType.AWSDATETIME, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("localTimestamp", "localTimestamp", null, true, CustomType.AWSDATETIME, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("userId", "userId", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("treatmentId", "treatmentId", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("deviceId", "deviceId", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("isTreatmentRunning", "isTreatmentRunning", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("mobileType", "mobileType", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("mobileUDID", "mobileUDID", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("isPMSUser", "isPMSUser", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("deviceState", "deviceState", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("elapsedTime", "elapsedTime", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("deviceUID", "deviceUID", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("applicationVersion", "applicationVersion", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * Required field: the constructor rejects null, so equals and hashCode call methods on it
     * directly.
     */
    final @Nonnull String __typename;

    final @Nonnull String id;

    /**
     * Kept as a String even though its schema type is AWSDATETIME; no parsing happens in this
     * class.
     */
    final @Nullable String timestamp;

    final @Nullable String localTimestamp;

    final @Nullable String userId;

    final @Nullable String treatmentId;

    final @Nullable String deviceId;

    final @Nullable Boolean isTreatmentRunning;

    final @Nullable String mobileType;

    final @Nullable String mobileUDID;

    final @Nullable Boolean isPMSUser;

    final @Nullable Integer deviceState;

    final @Nullable Integer elapsedTime;

    final @Nullable String deviceUID;

    final @Nullable String applicationVersion;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public CreateBleDisconnectedEvent(@Nonnull String __typename, @Nonnull String id,
        @Nullable String timestamp, @Nullable String localTimestamp, @Nullable String userId,
        @Nullable String treatmentId, @Nullable String deviceId, @Nullable Boolean isTreatmentRunning,
        @Nullable String mobileType, @Nullable String mobileUDID, @Nullable Boolean isPMSUser,
        @Nullable Integer deviceState, @Nullable Integer elapsedTime, @Nullable String deviceUID,
        @Nullable String applicationVersion) {
      // Only __typename and id are checked, so a response missing either one makes the Mapper's
      // constructor call throw. The other thirteen fields accept null.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = Utils.checkNotNull(id, "id == null");
      this.timestamp = timestamp;
      this.localTimestamp = localTimestamp;
      this.userId = userId;
      this.treatmentId = treatmentId;
      this.deviceId = deviceId;
      this.isTreatmentRunning = isTreatmentRunning;
      this.mobileType = mobileType;
      this.mobileUDID = mobileUDID;
      this.isPMSUser = isPMSUser;
      this.deviceState = deviceState;
      this.elapsedTime = elapsedTime;
      this.deviceUID = deviceUID;
      this.applicationVersion = applicationVersion;
    }

    public @Nonnull String __typename() {
      return this.__typename;
    }

    public @Nonnull String id() {
      return this.id;
    }

    public @Nullable String timestamp() {
      return this.timestamp;
    }

    public @Nullable String localTimestamp() {
      return this.localTimestamp;
    }

    public @Nullable String userId() {
      return this.userId;
    }

    public @Nullable String treatmentId() {
      return this.treatmentId;
    }

    public @Nullable String deviceId() {
      return this.deviceId;
    }

    public @Nullable Boolean isTreatmentRunning() {
      return this.isTreatmentRunning;
    }

    public @Nullable String mobileType() {
      return this.mobileType;
    }

    public @Nullable String mobileUDID() {
      return this.mobileUDID;
    }

    public @Nullable Boolean isPMSUser() {
      return this.isPMSUser;
    }

    public @Nullable Integer deviceState() {
      return this.deviceState;
    }

    public @Nullable Integer elapsedTime() {
      return this.elapsedTime;
    }

    public @Nullable String deviceUID() {
      return this.deviceUID;
    }

    public @Nullable String applicationVersion() {
      return this.applicationVersion;
    }

    /**
     * Writes each field with the writer method for its schema type, in the order of
     * $responseFields.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // ID and AWSDATETIME values go through writeCustom, which needs the CustomTypeField
          // cast. The casts hold because indexes 1 to 3 were created with forCustomType.
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[2], timestamp);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[3], localTimestamp);
          writer.writeString($responseFields[4], userId);
          writer.writeString($responseFields[5], treatmentId);
          writer.writeString($responseFields[6], deviceId);
          writer.writeBoolean($responseFields[7], isTreatmentRunning);
          writer.writeString($responseFields[8], mobileType);
          writer.writeString($responseFields[9], mobileUDID);
          writer.writeBoolean($responseFields[10], isPMSUser);
          writer.writeInt($responseFields[11], deviceState);
          writer.writeInt($responseFields[12], elapsedTime);
          writer.writeString($responseFields[13], deviceUID);
          writer.writeString($responseFields[14], applicationVersion);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        // Built once from all fifteen fields, with null values printed as "null".
        $toString = "CreateBleDisconnectedEvent{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "timestamp=" + timestamp + ", "
          + "localTimestamp=" + localTimestamp + ", "
          + "userId=" + userId + ", "
          + "treatmentId=" + treatmentId + ", "
          + "deviceId=" + deviceId + ", "
          + "isTreatmentRunning=" + isTreatmentRunning + ", "
          + "mobileType=" + mobileType + ", "
          + "mobileUDID=" + mobileUDID + ", "
          + "isPMSUser=" + isPMSUser + ", "
          + "deviceState=" + deviceState + ", "
          + "elapsedTime=" + elapsedTime + ", "
          + "deviceUID=" + deviceUID + ", "
          + "applicationVersion=" + applicationVersion
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof CreateBleDisconnectedEvent) {
        CreateBleDisconnectedEvent that = (CreateBleDisconnectedEvent) o;
        // __typename and id are compared without a null check because the constructor forbids
        // null. The other fields are compared with a null guard, so null equals only null.
        return this.__typename.equals(that.__typename)
         && this.id.equals(that.id)
         && ((this.timestamp == null) ? (that.timestamp == null) : this.timestamp.equals(that.timestamp))
         && ((this.localTimestamp == null) ? (that.localTimestamp == null) : this.localTimestamp.equals(that.localTimestamp))
         && ((this.userId == null) ? (that.userId == null) : this.userId.equals(that.userId))
         && ((this.treatmentId == null) ? (that.treatmentId == null) : this.treatmentId.equals(that.treatmentId))
         && ((this.deviceId == null) ? (that.deviceId == null) : this.deviceId.equals(that.deviceId))
         && ((this.isTreatmentRunning == null) ? (that.isTreatmentRunning == null) : this.isTreatmentRunning.equals(that.isTreatmentRunning))
         && ((this.mobileType == null) ? (that.mobileType == null) : this.mobileType.equals(that.mobileType))
         && ((this.mobileUDID == null) ? (that.mobileUDID == null) : this.mobileUDID.equals(that.mobileUDID))
         && ((this.isPMSUser == null) ? (that.isPMSUser == null) : this.isPMSUser.equals(that.isPMSUser))
         && ((this.deviceState == null) ? (that.deviceState == null) : this.deviceState.equals(that.deviceState))
         && ((this.elapsedTime == null) ? (that.elapsedTime == null) : this.elapsedTime.equals(that.elapsedTime))
         && ((this.deviceUID == null) ? (that.deviceUID == null) : this.deviceUID.equals(that.deviceUID))
         && ((this.applicationVersion == null) ? (that.applicationVersion == null) : this.applicationVersion.equals(that.applicationVersion));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Each step multiplies the running value by 1000003 and then XORs in the next field's
        // hash, with null counting as 0. The first step gives h = 1 * 1000003 = 1000003, and
        // __typename's hash is XORed into that. Int overflow wraps as Java defines, and because
        // fields enter in a fixed order, swapping the values of two fields usually changes the
        // result.
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= id.hashCode();
        h *= 1000003;
        h ^= (timestamp == null) ? 0 : timestamp.hashCode();
        h *= 1000003;
        h ^= (localTimestamp == null) ? 0 : localTimestamp.hashCode();
        h *= 1000003;
        h ^= (userId == null) ? 0 : userId.hashCode();
        h *= 1000003;
        h ^= (treatmentId == null) ? 0 : treatmentId.hashCode();
        h *= 1000003;
        h ^= (deviceId == null) ? 0 : deviceId.hashCode();
        h *= 1000003;
        h ^= (isTreatmentRunning == null) ? 0 : isTreatmentRunning.hashCode();
        h *= 1000003;
        h ^= (mobileType == null) ? 0 : mobileType.hashCode();
        h *= 1000003;
        h ^= (mobileUDID == null) ? 0 : mobileUDID.hashCode();
        h *= 1000003;
        h ^= (isPMSUser == null) ? 0 : isPMSUser.hashCode();
        h *= 1000003;
        h ^= (deviceState == null) ? 0 : deviceState.hashCode();
        h *= 1000003;
        h ^= (elapsedTime == null) ? 0 : elapsedTime.hashCode();
        h *= 1000003;
        h ^= (deviceUID == null) ? 0 : deviceUID.hashCode();
        h *= 1000003;
        h ^= (applicationVersion == null) ? 0 : applicationVersion.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<CreateBleDisconnectedEvent> {
      @Override
      public CreateBleDisconnectedEvent map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // The cast to String needs the scalar adapter for CustomType.ID to produce a String; any
        // other type throws a ClassCastException here.
        final String id = (String) reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        // Like id, both AWSDATETIME fields are cast to String, so their adapter must also produce
        // Strings.
        final String timestamp = (String) reader.readCustomType((ResponseField.CustomTypeField) $responseFields[2]);
        final String localTimestamp = (String) reader.readCustomType((ResponseField.CustomTypeField) $responseFields[3]);
        final String userId = reader.readString($responseFields[4]);
        final String treatmentId = reader.readString($responseFields[5]);
        final String deviceId = reader.readString($responseFields[6]);
        // readBoolean and readInt return boxed types, so a null value in the response reaches the
        // nullable fields as null.
        final Boolean isTreatmentRunning = reader.readBoolean($responseFields[7]);
        final String mobileType = reader.readString($responseFields[8]);
        final String mobileUDID = reader.readString($responseFields[9]);
        final Boolean isPMSUser = reader.readBoolean($responseFields[10]);
        final Integer deviceState = reader.readInt($responseFields[11]);
        final Integer elapsedTime = reader.readInt($responseFields[12]);
        final String deviceUID = reader.readString($responseFields[13]);
        final String applicationVersion = reader.readString($responseFields[14]);
        // Arguments follow the constructor's parameter order, which matches the array order; a
        // null __typename or id read from the response throws here.
        return new CreateBleDisconnectedEvent(__typename, id, timestamp, localTimestamp, userId, treatmentId, deviceId, isTreatmentRunning, mobileType, mobileUDID, isPMSUser, deviceState, elapsedTime, deviceUID, applicationVersion);
      }
    }
  }
}
