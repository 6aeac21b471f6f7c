/*
 * Describes one GraphQL mutation for an Apollo client and converts its response into immutable
 * value objects. A caller supplies a required CreateOtaStartEventInput through the constructor or
 * builder(), and that input becomes the only variable. The client sends queryDocument() and
 * serializes the variables through Variables.marshaller() under the key "input". It then reads the
 * reply with responseFieldMapper(), and Data.Mapper hands the nested object to
 * CreateOtaStartEvent.Mapper. Each class's $responseFields array is shared by its mapper and its
 * marshaller, so the array indices tie reading and writing to the selection set in
 * OPERATION_DEFINITION.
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

import type.CreateOtaStartEventInput;
import type.CustomType;

/**
 * GraphQL Mutation.
 * Operation {@link CreateOtaStartEventMutation}
 */

@SuppressWarnings("ALL")
public final class CreateOtaStartEventMutation implements Mutation<CreateOtaStartEventMutation.Data, CreateOtaStartEventMutation.Data, CreateOtaStartEventMutation.Variables> {
  /**
   * The selection lists the returned fields in the same order as
   * CreateOtaStartEvent.$responseFields. Adding or removing one means changing that array, the
   * matching field, the accessor, the constructor, the mapper and the marshaller together. The "!"
   * on $input makes the variable required by the server as well as by the constructor.
   */
  public static final String OPERATION_DEFINITION = "mutation CreateOtaStartEvent($input: CreateOtaStartEventInput!) {\n"
      + "  createOtaStartEvent(input: $input) {\n"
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
      + "    currentFwVersion\n"
      + "    newFwVersion\n"
      + "    deviceUID\n"
      + "    applicationVersion\n"
      + "  }\n"
      + "}";

  /**
   * No fragments are appended, so the document sent is exactly the operation definition.
   */
  public static final String QUERY_DOCUMENT = OPERATION_DEFINITION;

  /**
   * One shared instance serves every mutation object, and its name matches the operation name
   * declared in OPERATION_DEFINITION.
   */
  private static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "CreateOtaStartEvent";
    }
  };

  /**
   * Created once in the constructor and returned unchanged by variables(), so repeated calls on
   * one mutation see the same variables object.
   */
  private final CreateOtaStartEventMutation.Variables variables;

  /**
   * Null input is rejected here by Utils.checkNotNull with the message "input == null", before any
   * Variables object exists.
   */
  public CreateOtaStartEventMutation(@Nonnull CreateOtaStartEventInput input) {
    Utils.checkNotNull(input, "input == null");
    variables = new CreateOtaStartEventMutation.Variables(input);
  }

  @Override
  public String operationId() {
    // Returns a fixed identifier that does not depend on the input, so every instance of this
    // mutation reports the same id.
    return "cf44fa22890325de36ebfb1403053d6d01c75390fa71220e8309a5b3f084d1b1";
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public ResponseFieldMapper<CreateOtaStartEventMutation.Data> responseFieldMapper() {
    // Each call builds a new mapper, which in turn builds its own nested CreateOtaStartEvent
    // mapper.
    return new CreateOtaStartEventMutation.Data.Mapper();
  }

  @Override
  public CreateOtaStartEventMutation.Variables variables() {
    return variables;
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  @Override
  public CreateOtaStartEventMutation.Data wrapData(CreateOtaStartEventMutation.Data data) {
    return data;
  }

  /**
   * Offers the fluent alternative to the constructor; input must be set before build().
   */
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    /**
     * Stays null until input(...) is called; the annotation is not checked here, and build() does
     * the check.
     */
    @Nonnull private CreateOtaStartEventInput input;

    Builder() {
    }

    /**
     * Stores the value without checking it, so a null is only caught at build(), and returns the
     * same builder for chaining.
     */
    public Builder input(@Nonnull CreateOtaStartEventInput input) {
      this.input = input;
      return this;
    }

    /**
     * build() fails when input was never set or was set to null; the constructor then repeats the
     * same check.
     */
    public CreateOtaStartEventMutation build() {
      Utils.checkNotNull(input, "input == null");
      return new CreateOtaStartEventMutation(input);
    }
  }

  /**
   * Holds the single input both as a typed field and as the "input" entry of a map used for
   * variable lookup.
   */
  public static final class Variables extends Operation.Variables {
    /**
     * LinkedHashMap keeps insertion order, and transient leaves the map out of Java serialization;
     * it only ever holds the one "input" entry.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    @Nonnull private final CreateOtaStartEventInput input;

    Variables(@Nonnull CreateOtaStartEventInput input) {
      this.input = input;
      // The key "input" must match the $input variable name in OPERATION_DEFINITION and the
      // variableName in Data.$responseFields.
      this.valueMap.put("input", input);
    }

    @Nonnull
    public CreateOtaStartEventInput input() {
      return input;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Callers get a read-only view, so they cannot add or replace variables through it.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // Writes the input as a nested object named "input" and lets the input's own marshaller
          // write its fields; IOException from the writer propagates to the caller.
          writer.writeObject("input", input.marshaller());
        }
      };
    }
  }

  /**
   * Data from the response after executing this GraphQL operation
   */
  public static class Data implements Operation.Data {
    /**
     * The single entry describes the top-level createOtaStartEvent object. Its argument map
     * {"input": {"kind": "Variable", "variableName": "input"}} says the field's input argument
     * comes from the $input variable, and the true flag marks the result as nullable.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("createOtaStartEvent", "createOtaStartEvent", new UnmodifiableMapBuilder<String, Object>(1)
        .put("input", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "input")
          .build())
        .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * Null when the server returns null for the mutation field.
     */
    @Nullable final CreateOtaStartEvent createOtaStartEvent;

    /**
     * Built on the first toString() call; volatile lets other threads see the cached string, and
     * because all fields are final, a race only builds an identical string twice.
     */
    private volatile String $toString;

    private volatile int $hashCode;

    /**
     * A separate flag is needed because a computed hash of 0 would otherwise be indistinguishable
     * from "not yet computed".
     */
    private volatile boolean $hashCodeMemoized;

    public Data(@Nullable CreateOtaStartEvent createOtaStartEvent) {
      this.createOtaStartEvent = createOtaStartEvent;
    }

    public @Nullable CreateOtaStartEvent createOtaStartEvent() {
      return this.createOtaStartEvent;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // A missing nested object is written as null rather than through a marshaller.
          writer.writeObject($responseFields[0], createOtaStartEvent != null ? createOtaStartEvent.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "createOtaStartEvent=" + createOtaStartEvent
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
        // Null-safe comparison: two Data objects with null createOtaStartEvent are equal.
        return ((this.createOtaStartEvent == null) ? (that.createOtaStartEvent == null) : this.createOtaStartEvent.equals(that.createOtaStartEvent));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Example: with a null nested object h becomes 1 × 1000003 = 1000003, then XOR 0 leaves
        // 1000003.
        int h = 1;
        h *= 1000003;
        h ^= (createOtaStartEvent == null) ? 0 : createOtaStartEvent.hashCode();
        // The hash is stored before the volatile flag is set, so a thread that reads the flag as
        // true also sees the stored hash.
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      /**
       * Created once per Data.Mapper and reused for every nested object it reads.
       */
      final CreateOtaStartEvent.Mapper createOtaStartEventFieldMapper = new CreateOtaStartEvent.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // The nested ObjectReader is given to readObject together with field index 0, and the
        // nested mapper reads the object's own fields.
        final CreateOtaStartEvent createOtaStartEvent = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<CreateOtaStartEvent>() {
          @Override
          public CreateOtaStartEvent read(ResponseReader reader) {
            return createOtaStartEventFieldMapper.map(reader);
          }
        });

        return new Data(createOtaStartEvent);
      }
    }
  }

  public static class CreateOtaStartEvent {
    /**
     * Fifteen entries in selection-set order, indexed by both the marshaller and the mapper. Only
     * __typename and id are declared non-nullable (false). The id entry uses CustomType.ID, the
     * two timestamps use CustomType.AWSDATETIME, and these values are still held as String in this
     * class.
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
      ResponseField.forString("currentFwVersion", "currentFwVersion", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("newFwVersion", "newFwVersion", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("deviceUID", "deviceUID", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("applicationVersion", "applicationVersion", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * Never null once constructed, because the constructor checks it; equals and hashCode rely on
     * this and call methods on it directly.
     */
    @Nonnull final String __typename;

    @Nonnull final String id;

    /**
     * The date-time custom value is kept as the raw string read from the response.
     */
    @Nullable final String timestamp;

    @Nullable final String localTimestamp;

    @Nullable final String userId;

    @Nullable final String treatmentId;

    @Nullable final String deviceId;

    /**
     * Boxed Boolean so an absent value stays null and is not confused with false.
     */
    @Nullable final Boolean isTreatmentRunning;

    @Nullable final String mobileType;

    @Nullable final String mobileUDID;

    @Nullable final Boolean isPMSUser;

    @Nullable final String currentFwVersion;

    @Nullable final String newFwVersion;

    @Nullable final String deviceUID;

    @Nullable final String applicationVersion;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public CreateOtaStartEvent(@Nonnull String __typename, @Nonnull String id,
        @Nullable String timestamp, @Nullable String localTimestamp, @Nullable String userId,
        @Nullable String treatmentId, @Nullable String deviceId, @Nullable Boolean isTreatmentRunning,
        @Nullable String mobileType, @Nullable String mobileUDID, @Nullable Boolean isPMSUser,
        @Nullable String currentFwVersion, @Nullable String newFwVersion, @Nullable String deviceUID,
        @Nullable String applicationVersion) {
      // Only __typename and id are checked; the other thirteen values are stored as given, nulls
      // included.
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
      this.currentFwVersion = currentFwVersion;
      this.newFwVersion = newFwVersion;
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

    public @Nullable String currentFwVersion() {
      return this.currentFwVersion;
    }

    public @Nullable String newFwVersion() {
      return this.newFwVersion;
    }

    public @Nullable String deviceUID() {
      return this.deviceUID;
    }

    public @Nullable String applicationVersion() {
      return this.applicationVersion;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // Indices 1 to 3 are the forCustomType entries, so the cast to CustomTypeField is
          // required for writeCustom and matches how the mapper reads them.
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[2], timestamp);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[3], localTimestamp);
          writer.writeString($responseFields[4], userId);
          writer.writeString($responseFields[5], treatmentId);
          writer.writeString($responseFields[6], deviceId);
          // Indices 7 and 10 are the two Boolean fields and use writeBoolean; every other
          // non-custom field is written as a string.
          writer.writeBoolean($responseFields[7], isTreatmentRunning);
          writer.writeString($responseFields[8], mobileType);
          writer.writeString($responseFields[9], mobileUDID);
          writer.writeBoolean($responseFields[10], isPMSUser);
          writer.writeString($responseFields[11], currentFwVersion);
          writer.writeString($responseFields[12], newFwVersion);
          writer.writeString($responseFields[13], deviceUID);
          writer.writeString($responseFields[14], applicationVersion);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        // Built once and cached; the field order here follows $responseFields.
        $toString = "CreateOtaStartEvent{"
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
          + "currentFwVersion=" + currentFwVersion + ", "
          + "newFwVersion=" + newFwVersion + ", "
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
      if (o instanceof CreateOtaStartEvent) {
        CreateOtaStartEvent that = (CreateOtaStartEvent) o;
        // __typename and id are compared without null checks because the constructor guarantees
        // both are non-null; every other field uses a null-safe comparison.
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
         && ((this.currentFwVersion == null) ? (that.currentFwVersion == null) : this.currentFwVersion.equals(that.currentFwVersion))
         && ((this.newFwVersion == null) ? (that.newFwVersion == null) : this.newFwVersion.equals(that.newFwVersion))
         && ((this.deviceUID == null) ? (that.deviceUID == null) : this.deviceUID.equals(that.deviceUID))
         && ((this.applicationVersion == null) ? (that.applicationVersion == null) : this.applicationVersion.equals(that.applicationVersion));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // For each of the 15 fields in order, h is multiplied by 1000003 and XORed with that
        // field's hash, or 0 for null. int overflow simply wraps around, and because the order
        // matters, swapping two equal-typed values gives a different hash.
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
        h ^= (currentFwVersion == null) ? 0 : currentFwVersion.hashCode();
        h *= 1000003;
        h ^= (newFwVersion == null) ? 0 : newFwVersion.hashCode();
        h *= 1000003;
        h ^= (deviceUID == null) ? 0 : deviceUID.hashCode();
        h *= 1000003;
        h ^= (applicationVersion == null) ? 0 : applicationVersion.hashCode();
        // Stored before the volatile flag is set, for the same visibility reason as in
        // Data.hashCode().
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<CreateOtaStartEvent> {
      @Override
      public CreateOtaStartEvent map(ResponseReader reader) {
        // Fields are read in index order. If the response lacks __typename or id, the constructor
        // call at the end fails its null check.
        final String __typename = reader.readString($responseFields[0]);
        // Custom-type reads go through the CustomTypeField cast that matches the forCustomType
        // entries at indices 1 to 3.
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String timestamp = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[2]);
        final String localTimestamp = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[3]);
        final String userId = reader.readString($responseFields[4]);
        final String treatmentId = reader.readString($responseFields[5]);
        final String deviceId = reader.readString($responseFields[6]);
        final Boolean isTreatmentRunning = reader.readBoolean($responseFields[7]);
        final String mobileType = reader.readString($responseFields[8]);
        final String mobileUDID = reader.readString($responseFields[9]);
        final Boolean isPMSUser = reader.readBoolean($responseFields[10]);
        final String currentFwVersion = reader.readString($responseFields[11]);
        final String newFwVersion = reader.readString($responseFields[12]);
        final String deviceUID = reader.readString($responseFields[13]);
        final String applicationVersion = reader.readString($responseFields[14]);
        // The arguments must follow the constructor's parameter order. Most are Strings, so a
        // swapped pair would still compile but would store values in the wrong fields.
        return new CreateOtaStartEvent(__typename, id, timestamp, localTimestamp, userId, treatmentId, deviceId, isTreatmentRunning, mobileType, mobileUDID, isPMSUser, currentFwVersion, newFwVersion, deviceUID, applicationVersion);
      }
    }
  }
}
