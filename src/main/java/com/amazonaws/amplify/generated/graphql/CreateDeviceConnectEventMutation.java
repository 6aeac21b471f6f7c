/*
 * Builds a single GraphQL mutation for the Apollo client API and reads its result. A caller
 * supplies a CreateDeviceConnectEventInput, either directly or through Builder, and Variables
 * wraps it and serializes it under the variable name input. The client sends OPERATION_DEFINITION
 * and passes the server response to Data.Mapper, which reads the top-level
 * createDeviceConnectEvent object and hands it to CreateDeviceConnectEvent.Mapper to read
 * seventeen scalar fields. The marshallers and mappers address fields by their position in each
 * $responseFields array, so those arrays, the marshallers, the mappers and the constructor
 * arguments must keep the same order. Data and CreateDeviceConnectEvent are immutable values that
 * lazily cache their string form and hash.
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

import type.CreateDeviceConnectEventInput;
import type.CustomType;

/**
 * Data is used as both the raw and the wrapped result type, which is why wrapData can simply
 * return its argument.
 */
public final class CreateDeviceConnectEventMutation implements Mutation<CreateDeviceConnectEventMutation.Data, CreateDeviceConnectEventMutation.Data, CreateDeviceConnectEventMutation.Variables> {
  /**
   * Operation text sent to the server; the $input variable is declared non-null (the trailing !),
   * matching the null checks in the constructor and in Builder.build, and the selection names
   * every field that CreateDeviceConnectEvent.$responseFields reads.
   */
  public static final String OPERATION_DEFINITION = "mutation CreateDeviceConnectEvent($input: CreateDeviceConnectEventInput!) {\n"
      + "  createDeviceConnectEvent(input: $input) {\n"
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
      + "    timeOfTreatementLeft\n"
      + "    deviceUID\n"
      + "    applicationVersion\n"
      + "  }\n"
      + "}";

  /**
   * Same string as OPERATION_DEFINITION, exposed under a second name and returned by
   * queryDocument.
   */
  public static final String QUERY_DOCUMENT = OPERATION_DEFINITION;

  /**
   * One shared instance returned by name(); its string matches the operation name declared in
   * OPERATION_DEFINITION.
   */
  private static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "CreateDeviceConnectEvent";
    }
  };

  private final CreateDeviceConnectEventMutation.Variables variables;

  /**
   * Rejects a null input before anything is stored, so every instance holds a non-null Variables
   * and variables() never returns null.
   */
  public CreateDeviceConnectEventMutation(@Nonnull CreateDeviceConnectEventInput input) {
    Utils.checkNotNull(input, "input == null");
    variables = new CreateDeviceConnectEventMutation.Variables(input);
  }

  @Override
  public String operationId() {
    // Returns a constant string; nothing in this class derives it from OPERATION_DEFINITION, so
    // editing the operation text does not change it.
    return "702a0057d7987856e65a2d1ee7a94256731560d14c07ed8ab483fe4f90319a78";
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public CreateDeviceConnectEventMutation.Data wrapData(CreateDeviceConnectEventMutation.Data data) {
    return data;
  }

  @Override
  public CreateDeviceConnectEventMutation.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<CreateDeviceConnectEventMutation.Data> responseFieldMapper() {
    // Returns a new mapper on each call; each Data.Mapper creates its own nested
    // CreateDeviceConnectEvent.Mapper.
    return new CreateDeviceConnectEventMutation.Data.Mapper();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Mutable helper for building one mutation. The input setter may be called repeatedly and the
   * last value wins, and a missing value is only detected in build().
   */
  public static final class Builder {
    private @Nonnull CreateDeviceConnectEventInput input;

    Builder() {
    }

    public Builder input(@Nonnull CreateDeviceConnectEventInput input) {
      this.input = input;
      return this;
    }

    public CreateDeviceConnectEventMutation build() {
      // Fails when input was never set or was set to null, because the setter stores its argument
      // without checking it.
      Utils.checkNotNull(input, "input == null");
      return new CreateDeviceConnectEventMutation(input);
    }
  }

  public static final class Variables extends Operation.Variables {
    /**
     * Insertion-ordered map with exactly one entry, input. Marking it transient keeps it out of
     * Java serialization of Variables.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    private final @Nonnull CreateDeviceConnectEventInput input;

    Variables(@Nonnull CreateDeviceConnectEventInput input) {
      this.input = input;
      // The key must match the $input variable in OPERATION_DEFINITION and the variableName in the
      // argument map of Data.$responseFields.
      this.valueMap.put("input", input);
    }

    public @Nonnull CreateDeviceConnectEventInput input() {
      return input;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Read-only view of the live map, so callers cannot add, replace or remove variables.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // Writes the input as an object named input and leaves its inner fields to the input
          // type's own marshaller.
          writer.writeObject("input", input.marshaller());
        }
      };
    }
  }

  public static class Data implements Operation.Data {
    /**
     * Holds a single entry: the createDeviceConnectEvent object, marked optional by the true flag.
     * Its input argument refers to the operation variable named input rather than a literal value,
     * so the client substitutes Variables at send time.
     */
    final static ResponseField[] $responseFields = {
      ResponseField.forObject("createDeviceConnectEvent", "createDeviceConnectEvent", new UnmodifiableMapBuilder<String, Object>(1)
        .put("input", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "input")
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * May be null because the response field is optional; marshaller, equals and hashCode each
     * handle that case explicitly.
     */
    final @Nullable CreateDeviceConnectEvent createDeviceConnectEvent;

    /**
     * Cache for toString. The only data field is final, so a string computed once stays correct.
     */
    private volatile String $toString;

    private volatile int $hashCode;

    /**
     * Needed separately from $hashCode because a computed hash of 0 cannot be told apart from the
     * field's default value.
     */
    private volatile boolean $hashCodeMemoized;

    public Data(@Nullable CreateDeviceConnectEvent createDeviceConnectEvent) {
      this.createDeviceConnectEvent = createDeviceConnectEvent;
    }

    public @Nullable CreateDeviceConnectEvent createDeviceConnectEvent() {
      return this.createDeviceConnectEvent;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // A null event writes a null object instead of calling marshaller() on null.
          writer.writeObject($responseFields[0], createDeviceConnectEvent != null ? createDeviceConnectEvent.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "createDeviceConnectEvent=" + createDeviceConnectEvent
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
        // Two Data objects are equal when both events are null or when the events are equal.
        return ((this.createDeviceConnectEvent == null) ? (that.createDeviceConnectEvent == null) : this.createDeviceConnectEvent.equals(that.createDeviceConnectEvent));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Computed once. Threads that race all derive the same value from the final field, and
      // $hashCode is written before the volatile flag, so a reader that sees the flag set also
      // sees the hash.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        // Example: with a null event the result is 1 * 1000003 ^ 0 = 1000003.
        h ^= (createDeviceConnectEvent == null) ? 0 : createDeviceConnectEvent.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      /**
       * Reused for every response this mapper reads; the nested mapper has no fields, so sharing
       * it carries no state between reads.
       */
      final CreateDeviceConnectEvent.Mapper createDeviceConnectEventFieldMapper = new CreateDeviceConnectEvent.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // Reads the nested object described by field 0 of Data.$responseFields and delegates its
        // reader to the shared event mapper.
        final CreateDeviceConnectEvent createDeviceConnectEvent = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<CreateDeviceConnectEvent>() {
          @Override
          public CreateDeviceConnectEvent read(ResponseReader reader) {
            return createDeviceConnectEventFieldMapper.map(reader);
          }
        });
        return new Data(createDeviceConnectEvent);
      }
    }
  }

  public static class CreateDeviceConnectEvent {
    /**
     * The marshaller and Mapper address fields by index 0 to 16 of this array. Only __typename and
     * id are non-optional (the false flag). id, timestamp and localTimestamp are custom scalars
     * (ID and AWSDATETIME) held as String.
     */
    final static ResponseField[] $responseFields = {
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
      ResponseField.forString("timeOfTreatmentLeft", "timeOfTreatmentLeft", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("timeOfTreatementLeft", "timeOfTreatementLeft", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("deviceUID", "deviceUID", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("applicationVersion", "applicationVersion", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @Nonnull String __typename;

    final @Nonnull String id;

    final @Nullable String timestamp;

    final @Nullable String localTimestamp;

    final @Nullable String userId;

    final @Nullable String treatmentId;

    final @Nullable String deviceId;

    final @Nullable Boolean isTreatmentRunning;

    final @Nullable String mobileType;

    final @Nullable String mobileUDID;

    final @Nullable Boolean isPMSUser;

    final @Nullable String fwVersion;

    final @Nullable String bootVersion;

    final @Nullable String timeOfTreatmentLeft;

    final @Nullable String timeOfTreatementLeft;

    final @Nullable String deviceUID;

    final @Nullable String applicationVersion;

    /**
     * Cache for toString; all data fields are final, so a string built once never goes stale.
     */
    private volatile String $toString;

    private volatile int $hashCode;

    /**
     * Separate flag so that a hash that happens to be 0 is still treated as computed.
     */
    private volatile boolean $hashCodeMemoized;

    public CreateDeviceConnectEvent(@Nonnull String __typename, @Nonnull String id,
        @Nullable String timestamp, @Nullable String localTimestamp, @Nullable String userId,
        @Nullable String treatmentId, @Nullable String deviceId,
        @Nullable Boolean isTreatmentRunning, @Nullable String mobileType,
        @Nullable String mobileUDID, @Nullable Boolean isPMSUser, @Nullable String fwVersion,
        @Nullable String bootVersion, @Nullable String timeOfTreatmentLeft,
        @Nullable String timeOfTreatementLeft, @Nullable String deviceUID,
        @Nullable String applicationVersion) {
      // __typename and id are the only required values: a null in either makes construction fail,
      // while every other field may be null.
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
      this.timeOfTreatementLeft = timeOfTreatementLeft;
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

    public @Nullable String timeOfTreatmentLeft() {
      return this.timeOfTreatmentLeft;
    }

    public @Nullable String timeOfTreatementLeft() {
      return this.timeOfTreatementLeft;
    }

    public @Nullable String deviceUID() {
      return this.deviceUID;
    }

    public @Nullable String applicationVersion() {
      return this.applicationVersion;
    }

    /**
     * Writes fields in array order, the reverse of what Mapper reads, so marshalling a mapped
     * object gives back the same field set.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // Fields 1 to 3 are the custom-scalar entries and need the CustomTypeField cast so the
          // writer can apply the scalar type.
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
          writer.writeString($responseFields[13], timeOfTreatmentLeft);
          writer.writeString($responseFields[14], timeOfTreatementLeft);
          writer.writeString($responseFields[15], deviceUID);
          writer.writeString($responseFields[16], applicationVersion);
        }
      };
    }

    @Override
    public String toString() {
      // Built on first call; all 17 values are concatenated, and a null field shows as the text
      // null.
      if ($toString == null) {
        $toString = "CreateDeviceConnectEvent{"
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
          + "timeOfTreatementLeft=" + timeOfTreatementLeft + ", "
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
      // The check uses instanceof and the class is not final, so an instance of a subclass with
      // equal fields also compares equal.
      if (o instanceof CreateDeviceConnectEvent) {
        CreateDeviceConnectEvent that = (CreateDeviceConnectEvent) o;
        // __typename and id are non-null by construction and are compared directly. Each nullable
        // field matches when both sides are null or when equals holds.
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
         && ((this.timeOfTreatementLeft == null) ? (that.timeOfTreatementLeft == null) : this.timeOfTreatementLeft.equals(that.timeOfTreatementLeft))
         && ((this.deviceUID == null) ? (that.deviceUID == null) : this.deviceUID.equals(that.deviceUID))
         && ((this.applicationVersion == null) ? (that.applicationVersion == null) : this.applicationVersion.equals(that.applicationVersion));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Each step multiplies the running value by 1000003 before XOR-ing in the next field's hash.
      // The same value in a different field therefore generally changes the result, and a null
      // field adds 0 while its multiply still runs.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        // After the first two fields, h = ((1000003 ^ __typename.hashCode()) * 1000003) ^
        // id.hashCode(), with int overflow wrapping silently.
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
        h ^= (timeOfTreatementLeft == null) ? 0 : timeOfTreatementLeft.hashCode();
        h *= 1000003;
        h ^= (deviceUID == null) ? 0 : deviceUID.hashCode();
        h *= 1000003;
        h ^= (applicationVersion == null) ? 0 : applicationVersion.hashCode();
        $hashCode = h;
        // The flag is set after $hashCode is written, so a thread that sees it true reads the
        // finished value.
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<CreateDeviceConnectEvent> {
      @Override
      public CreateDeviceConnectEvent map(ResponseReader reader) {
        // Reads fields by index in the same order as $responseFields. Whatever the reader returns
        // for __typename and id goes to the constructor, which fails if either is null.
        final String __typename = reader.readString($responseFields[0]);
        // id, timestamp and localTimestamp go through readCustomType with the cast, matching the
        // custom-scalar entries at indices 1 to 3.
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
        final String fwVersion = reader.readString($responseFields[11]);
        final String bootVersion = reader.readString($responseFields[12]);
        final String timeOfTreatmentLeft = reader.readString($responseFields[13]);
        final String timeOfTreatementLeft = reader.readString($responseFields[14]);
        final String deviceUID = reader.readString($responseFields[15]);
        final String applicationVersion = reader.readString($responseFields[16]);
        // Argument order must match the constructor's parameter order. Most neighbouring
        // parameters are plain Strings, such as timeOfTreatmentLeft and timeOfTreatementLeft, so
        // swapping two of them would still compile and would silently misassign values.
        return new CreateDeviceConnectEvent(__typename, id, timestamp, localTimestamp, userId, treatmentId, deviceId, isTreatmentRunning, mobileType, mobileUDID, isPMSUser, fwVersion, bootVersion, timeOfTreatmentLeft, timeOfTreatementLeft, deviceUID, applicationVersion);
      }
    }
  }
}
