/*
 * Defines one GraphQL mutation for the Apollo runtime: it sends a single input object and decodes
 * the created event record from the response. A caller builds the mutation from a
 * CreateAddInfinityDeviceEventInput, either directly or through Builder. That input is wrapped in
 * Variables, which exposes it both as a name-to-value map and as a marshaller that writes it under
 * the key "input". Through the Mutation interface the operation offers its query text, variables
 * and responseFieldMapper; the Data.Mapper it returns reads the top-level object and hands the
 * nested one to CreateAddInfinityDeviceEvent.Mapper to fill sixteen fields. The response classes
 * are immutable, and their marshallers write them back out through the same $responseFields arrays
 * their mappers read, so each array index names the same field on both paths.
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

import type.CreateAddInfinityDeviceEventInput;
import type.CustomType;

public final class CreateAddInfinityDeviceEventMutation implements Mutation<CreateAddInfinityDeviceEventMutation.Data, CreateAddInfinityDeviceEventMutation.Data, CreateAddInfinityDeviceEventMutation.Variables> {
  /**
   * The selection set must list the same fields as CreateAddInfinityDeviceEvent.$responseFields,
   * since only fields described there are read or written. __typename is requested because the
   * response class rejects a null __typename.
   */
  public static final String OPERATION_DEFINITION = "mutation CreateAddInfinityDeviceEvent($input: CreateAddInfinityDeviceEventInput!) {\n"
      + "  createAddInfinityDeviceEvent(input: $input) {\n"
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
      + "    fwVersion\n"
      + "    bootVersion\n"
      + "    timeOfTreatmentLeft\n"
      + "    deviceUID\n"
      + "    applicationVersion\n"
      + "  }\n"
      + "}";

  /**
   * Same text under the name that queryDocument returns; only OPERATION_DEFINITION holds the
   * literal.
   */
  public static final String QUERY_DOCUMENT = OPERATION_DEFINITION;

  /**
   * Created once and shared by every instance, because the name does not depend on the variables.
   */
  private static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      // Matches the operation name declared in OPERATION_DEFINITION.
      return "CreateAddInfinityDeviceEvent";
    }
  };

  /**
   * Set once in the constructor, so a mutation's variables cannot change after creation.
   */
  private final CreateAddInfinityDeviceEventMutation.Variables variables;

  public CreateAddInfinityDeviceEventMutation(@Nonnull CreateAddInfinityDeviceEventInput input) {
    // Fails with a NullPointerException carrying this message, so Variables is never built around
    // a null input.
    Utils.checkNotNull(input, "input == null");
    variables = new CreateAddInfinityDeviceEventMutation.Variables(input);
  }

  @Override
  public String operationId() {
    // Fixed identifier string, the same for every instance whatever its variables.
    return "3f99a07152f5f6d1a8b6c701779fdfc3424b1dd9ea44a769ae78a5609a6d85c2";
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public CreateAddInfinityDeviceEventMutation.Data wrapData(CreateAddInfinityDeviceEventMutation.Data data) {
    // Identity, because the response data type and the wrapped data type are the same class here.
    return data;
  }

  @Override
  public CreateAddInfinityDeviceEventMutation.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<CreateAddInfinityDeviceEventMutation.Data> responseFieldMapper() {
    // Returns a new mapper on each call; its only state is a nested field mapper that has no
    // fields of its own.
    return new CreateAddInfinityDeviceEventMutation.Data.Mapper();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * Alternative to the constructor that lets the input be supplied in a later step.
   */
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    /**
     * Null until input(...) is called, despite the annotation; build() is where that is checked.
     */
    private @Nonnull CreateAddInfinityDeviceEventInput input;

    Builder() {
    }

    /**
     * Stores the value without a null check, so a null here is reported only when build() runs;
     * calling this twice keeps the last value.
     */
    public Builder input(@Nonnull CreateAddInfinityDeviceEventInput input) {
      this.input = input;
      return this;
    }

    public CreateAddInfinityDeviceEventMutation build() {
      // Checked here and again in the constructor; either way a missing input fails before any
      // mutation object exists.
      Utils.checkNotNull(input, "input == null");
      return new CreateAddInfinityDeviceEventMutation(input);
    }
  }

  /**
   * Holds the single operation variable and presents it in two forms that must agree on the key
   * "input". Data's field argument also refers to a variable by that name.
   */
  public static final class Variables extends Operation.Variables {
    private final @Nonnull CreateAddInfinityDeviceEventInput input;

    /**
     * Insertion-ordered map filled once in the constructor; transient, so Java serialization of
     * this object leaves it out.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(@Nonnull CreateAddInfinityDeviceEventInput input) {
      this.input = input;
      // This key has to match the $input variable declared in OPERATION_DEFINITION.
      this.valueMap.put("input", input);
    }

    public @Nonnull CreateAddInfinityDeviceEventInput input() {
      return input;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Read-only view over the internal map, so callers cannot add or remove variables through
      // it.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      // A fresh marshaller on each call that nests the input under the name "input" and lets the
      // input's own marshaller write its fields.
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          writer.writeObject("input", input.marshaller());
        }
      };
    }
  }

  /**
   * Top-level response holding one nullable field; a null means no created event object was
   * present.
   */
  public static class Data implements Operation.Data {
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("createAddInfinityDeviceEvent", "createAddInfinityDeviceEvent", new UnmodifiableMapBuilder<String, Object>(1)
        .put("input", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "input")
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    final @Nullable CreateAddInfinityDeviceEvent createAddInfinityDeviceEvent;

    /**
     * Cache filled on the first toString call; it stays valid because the only field is final.
     */
    private volatile String $toString;

    /**
     * The hash and its flag are both volatile, and hashCode stores $hashCode before setting the
     * flag, so a thread that sees the flag true also sees the stored hash.
     */
    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public Data(@Nullable CreateAddInfinityDeviceEvent createAddInfinityDeviceEvent) {
      this.createAddInfinityDeviceEvent = createAddInfinityDeviceEvent;
    }

    public @Nullable CreateAddInfinityDeviceEvent createAddInfinityDeviceEvent() {
      return this.createAddInfinityDeviceEvent;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes null for the field when there is no event, rather than calling a marshaller on
          // it.
          writer.writeObject($responseFields[0], createAddInfinityDeviceEvent != null ? createAddInfinityDeviceEvent.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      // Two threads may both build the string at once; they produce equal text, so the race costs
      // only repeated work.
      if ($toString == null) {
        $toString = "Data{"
          + "createAddInfinityDeviceEvent=" + createAddInfinityDeviceEvent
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
        // Null-safe comparison, so two Data objects without an event are equal.
        return (this.createAddInfinityDeviceEvent == null) ? (that.createAddInfinityDeviceEvent == null) : this.createAddInfinityDeviceEvent.equals(that.createAddInfinityDeviceEvent);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Seed 1000003 xor the field's hash; with a null event the result is just 1000003.
        int h = 1000003;
        h ^= (createAddInfinityDeviceEvent == null) ? 0 : createAddInfinityDeviceEvent.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Converts a response reader into Data, passing the nested object to one reused
     * CreateAddInfinityDeviceEvent.Mapper.
     */
    public static final class Mapper implements ResponseFieldMapper<Data> {
      final CreateAddInfinityDeviceEvent.Mapper createAddInfinityDeviceEventFieldMapper = new CreateAddInfinityDeviceEvent.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // The nested object is decoded through the callback below, and whatever readObject returns
        // goes into Data unchanged.
        final CreateAddInfinityDeviceEvent createAddInfinityDeviceEvent = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<CreateAddInfinityDeviceEvent>() {
          @Override
          public CreateAddInfinityDeviceEvent read(ResponseReader reader) {
            return createAddInfinityDeviceEventFieldMapper.map(reader);
          }
        });
        return new Data(createAddInfinityDeviceEvent);
      }
    }
  }

  /**
   * Immutable record of the created event as the response returns it, with two required fields and
   * fourteen optional ones.
   */
  public static class CreateAddInfinityDeviceEvent {
    /**
     * The order of these entries fixes the indices used by both marshaller and Mapper, so
     * inserting an entry shifts every later index in both. The fourth argument marks a field
     * optional: only __typename and id pass false, matching the null checks in the constructor.
     * The id, timestamp and localTimestamp entries are custom scalars typed through CustomType.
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
      ResponseField.forString("fwVersion", "fwVersion", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("bootVersion", "bootVersion", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("timeOfTreatmentLeft", "timeOfTreatmentLeft", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("deviceUID", "deviceUID", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("applicationVersion", "applicationVersion", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @Nonnull String __typename;

    final @Nonnull String id;

    /**
     * Custom scalar value kept as a plain String; nothing in this class parses it into a date
     * type.
     */
    final @Nullable String timestamp;

    final @Nullable String localTimestamp;

    final @Nullable String userId;

    final @Nullable String treatmentId;

    final @Nullable String deviceId;

    /**
     * Boxed so that an absent value stays null instead of becoming false.
     */
    final @Nullable Boolean isTreatmentRunning;

    final @Nullable String mobileType;

    final @Nullable String mobileUDID;

    final @Nullable Boolean isPMSUser;

    final @Nullable String fwVersion;

    final @Nullable String bootVersion;

    /**
     * Boxed so that an absent value stays null instead of becoming 0.
     */
    final @Nullable Integer timeOfTreatmentLeft;

    final @Nullable String deviceUID;

    final @Nullable String applicationVersion;

    /**
     * Cache for toString, filled on first use in the same way as Data's.
     */
    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public CreateAddInfinityDeviceEvent(@Nonnull String __typename, @Nonnull String id,
        @Nullable String timestamp, @Nullable String localTimestamp, @Nullable String userId,
        @Nullable String treatmentId, @Nullable String deviceId,
        @Nullable Boolean isTreatmentRunning, @Nullable String mobileType,
        @Nullable String mobileUDID, @Nullable Boolean isPMSUser, @Nullable String fwVersion,
        @Nullable String bootVersion, @Nullable Integer timeOfTreatmentLeft,
        @Nullable String deviceUID, @Nullable String applicationVersion) {
      // Only the two fields marked non-optional are checked; if either is missing, construction
      // fails with a NullPointerException whose message names that field.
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
      this.fwVersion = fwVersion;
      this.bootVersion = bootVersion;
      this.timeOfTreatmentLeft = timeOfTreatmentLeft;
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

    public @Nullable String fwVersion() {
      return this.fwVersion;
    }

    public @Nullable String bootVersion() {
      return this.bootVersion;
    }

    public @Nullable Integer timeOfTreatmentLeft() {
      return this.timeOfTreatmentLeft;
    }

    public @Nullable String deviceUID() {
      return this.deviceUID;
    }

    public @Nullable String applicationVersion() {
      return this.applicationVersion;
    }

    /**
     * Writes every field by its $responseFields index. The cast is needed because writeCustom
     * takes a CustomTypeField, and the entries at indices 1 to 3 were created with forCustomType.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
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
          writer.writeString($responseFields[11], fwVersion);
          writer.writeString($responseFields[12], bootVersion);
          // The boxed Integer is passed on as is, so a null count stays null in the output.
          writer.writeInt($responseFields[13], timeOfTreatmentLeft);
          writer.writeString($responseFields[14], deviceUID);
          writer.writeString($responseFields[15], applicationVersion);
        }
      };
    }

    @Override
    public String toString() {
      // Built once from all sixteen fields; later calls return the cached text, which stays
      // accurate because every field is final.
      if ($toString == null) {
        $toString = "CreateAddInfinityDeviceEvent{"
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
          + "fwVersion=" + fwVersion + ", "
          + "bootVersion=" + bootVersion + ", "
          + "timeOfTreatmentLeft=" + timeOfTreatmentLeft + ", "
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
      if (o instanceof CreateAddInfinityDeviceEvent) {
        CreateAddInfinityDeviceEvent that = (CreateAddInfinityDeviceEvent) o;
        // __typename and id are compared directly because the constructor guarantees they are
        // non-null. The other fourteen fields use the null-safe form, so null equals only null.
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
         && ((this.fwVersion == null) ? (that.fwVersion == null) : this.fwVersion.equals(that.fwVersion))
         && ((this.bootVersion == null) ? (that.bootVersion == null) : this.bootVersion.equals(that.bootVersion))
         && ((this.timeOfTreatmentLeft == null) ? (that.timeOfTreatmentLeft == null) : this.timeOfTreatmentLeft.equals(that.timeOfTreatmentLeft))
         && ((this.deviceUID == null) ? (that.deviceUID == null) : this.deviceUID.equals(that.deviceUID))
         && ((this.applicationVersion == null) ? (that.applicationVersion == null) : this.applicationVersion.equals(that.applicationVersion));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Starts from the seed and, for each field in declaration order, xors in its hash (0 for
        // null), then multiplies by 1000003 before the next field, letting int overflow wrap.
        // After the first field, for instance, h is 1000003 ^ __typename.hashCode(). The multiply
        // makes the result depend on position, so swapping two fields' values usually changes the
        // hash.
        int h = 1000003;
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
        h ^= (fwVersion == null) ? 0 : fwVersion.hashCode();
        h *= 1000003;
        h ^= (bootVersion == null) ? 0 : bootVersion.hashCode();
        h *= 1000003;
        h ^= (timeOfTreatmentLeft == null) ? 0 : timeOfTreatmentLeft.hashCode();
        h *= 1000003;
        h ^= (deviceUID == null) ? 0 : deviceUID.hashCode();
        h *= 1000003;
        h ^= (applicationVersion == null) ? 0 : applicationVersion.hashCode();
        // Stores the hash before setting the flag, as Data.hashCode does, so the flag never
        // becomes visible ahead of the value.
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Has no state: it reads each field by index and passes the values to the constructor.
     */
    public static final class Mapper implements ResponseFieldMapper<CreateAddInfinityDeviceEvent> {
      @Override
      public CreateAddInfinityDeviceEvent map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // Custom scalars are read through the CustomTypeField form; the cast holds only for the
        // entries at indices 1 to 3.
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String timestamp = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[2]);
        final String localTimestamp = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[3]);
        final String userId = reader.readString($responseFields[4]);
        final String treatmentId = reader.readString($responseFields[5]);
        final String deviceId = reader.readString($responseFields[6]);
        // Boolean fields are read as boxed values so that a null from the response can be kept.
        final Boolean isTreatmentRunning = reader.readBoolean($responseFields[7]);
        final String mobileType = reader.readString($responseFields[8]);
        final String mobileUDID = reader.readString($responseFields[9]);
        final Boolean isPMSUser = reader.readBoolean($responseFields[10]);
        final String fwVersion = reader.readString($responseFields[11]);
        final String bootVersion = reader.readString($responseFields[12]);
        final Integer timeOfTreatmentLeft = reader.readInt($responseFields[13]);
        final String deviceUID = reader.readString($responseFields[14]);
        final String applicationVersion = reader.readString($responseFields[15]);
        // The argument order must match the constructor's parameter order. Many parameters share
        // the String type, so swapped arguments would still compile but would put values in the
        // wrong fields.
        return new CreateAddInfinityDeviceEvent(__typename, id, timestamp, localTimestamp, userId, treatmentId, deviceId, isTreatmentRunning, mobileType, mobileUDID, isPMSUser, fwVersion, bootVersion, timeOfTreatmentLeft, deviceUID, applicationVersion);
      }
    }
  }
}
