/*
 * Defines a GraphQL mutation that sends one input object and reads back the created record's
 * sixteen selected fields. A caller builds the operation with the constructor or with the Builder,
 * and either way the input is wrapped in Variables. Variables exposes that input both as a
 * one-entry map and as a marshaller that writes it under the key "input". On a response,
 * Data.Mapper reads the single top-level object field and hands it to CreateAddDeviceEvent.Mapper,
 * which reads each field by its index in $responseFields. The marshaller methods write the same
 * fields back in the same index order, and both value classes cache their toString and hashCode.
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

import type.CreateAddDeviceEventInput;
import type.CustomType;

/**
 * Data fills both the raw and the wrapped data type parameters, so responses need no conversion
 * step between reading and handing them to the caller.
 */
public final class CreateAddDeviceEventMutation implements Mutation<CreateAddDeviceEventMutation.Data, CreateAddDeviceEventMutation.Data, CreateAddDeviceEventMutation.Variables> {
  /**
   * The selection set lists the same sixteen names as CreateAddDeviceEvent.$responseFields; the
   * mapper reads only the fields in that array, so a name added here alone is requested but never
   * read.
   */
  public static final String OPERATION_DEFINITION = "mutation CreateAddDeviceEvent($input: CreateAddDeviceEventInput!) {\n"
      + "  createAddDeviceEvent(input: $input) {\n"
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
   * The query document is the operation definition unchanged, with no fragments appended.
   */
  public static final String QUERY_DOCUMENT = OPERATION_DEFINITION;

  /**
   * A single shared instance is returned by name() for every mutation object.
   */
  private static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "CreateAddDeviceEvent";
    }
  };

  /**
   * Set once in the constructor; every call to variables() returns this same object.
   */
  private final CreateAddDeviceEventMutation.Variables variables;

  /**
   * A null input is rejected here, so a built mutation always carries an input for Variables to
   * marshal.
   */
  public CreateAddDeviceEventMutation(@Nonnull CreateAddDeviceEventInput input) {
    Utils.checkNotNull(input, "input == null");
    variables = new CreateAddDeviceEventMutation.Variables(input);
  }

  @Override
  public String operationId() {
    // Returns the same fixed identifier for every instance, whatever input was given.
    return "ae562ed18f7020c9a43d4d77d2cf731e55a6436080613fa5f855b74e662da201";
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public CreateAddDeviceEventMutation.Data wrapData(CreateAddDeviceEventMutation.Data data) {
    return data;
  }

  @Override
  public CreateAddDeviceEventMutation.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<CreateAddDeviceEventMutation.Data> responseFieldMapper() {
    // A fresh mapper is created on each call; each one builds its own nested CreateAddDeviceEvent
    // mapper.
    return new CreateAddDeviceEventMutation.Data.Mapper();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The input field starts null despite its annotation and stays null until input() is called, so
   * a build() without input() fails at build time rather than later.
   */
  public static final class Builder {
    @Nonnull
    private CreateAddDeviceEventInput input;

    Builder() {
    }

    /**
     * No null check happens here; a null input is accepted and then rejected by build().
     */
    public Builder input(@Nonnull CreateAddDeviceEventInput input) {
      this.input = input;
      return this;
    }

    public CreateAddDeviceEventMutation build() {
      // Catches a missing input() call before the constructor repeats the same check.
      Utils.checkNotNull(input, "input == null");
      return new CreateAddDeviceEventMutation(input);
    }
  }

  public static final class Variables extends Operation.Variables {
    @Nonnull
    private final CreateAddDeviceEventInput input;

    /**
     * Insertion-ordered map holding one entry; transient, so it is left out of Java serialization
     * of this object.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(@Nonnull CreateAddDeviceEventInput input) {
      this.input = input;
      // The key matches the $input variable name in the operation definition and the variableName
      // argument in Data.$responseFields.
      this.valueMap.put("input", input);
    }

    @Nonnull
    public CreateAddDeviceEventInput input() {
      return input;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Callers get a read-only view, so they cannot add or remove variables through it.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // The input object writes its own fields through its marshaller; this method only places
          // them under the key "input".
          writer.writeObject("input", input.marshaller());
        }
      };
    }
  }

  /**
   * Root of the response, holding the one nullable object returned by the mutation.
   */
  public static class Data implements Operation.Data {
    /**
     * One object field whose "input" argument is a variable reference (kind "Variable",
     * variableName "input"), so its value is taken from Variables at request time; the true flag
     * marks the field as optional, matching the nullable field below.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("createAddDeviceEvent", "createAddDeviceEvent", new UnmodifiableMapBuilder<String, Object>(1)
        .put("input", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "input")
          .build())
        .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    @Nullable
    final CreateAddDeviceEvent createAddDeviceEvent;

    /**
     * Cached string; volatile so a value computed on one thread is seen by others, and a race only
     * computes the same string twice.
     */
    private volatile String $toString;

    private volatile int $hashCode;

    /**
     * Separate flag because a computed hash can legitimately be 0, which the int alone could not
     * tell apart from "not yet computed".
     */
    private volatile boolean $hashCodeMemoized;

    public Data(@Nullable CreateAddDeviceEvent createAddDeviceEvent) {
      this.createAddDeviceEvent = createAddDeviceEvent;
    }

    @Nullable
    public CreateAddDeviceEvent createAddDeviceEvent() {
      return this.createAddDeviceEvent;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // A null object is written as null instead of calling a marshaller on it.
          writer.writeObject($responseFields[0], createAddDeviceEvent != null ? createAddDeviceEvent.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        // Safe to cache because the only field is final and the nested object's fields are final
        // too.
        $toString = "Data{"
          + "createAddDeviceEvent=" + createAddDeviceEvent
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
        // Null-safe: two Data objects that both hold null compare equal.
        return ((this.createAddDeviceEvent == null) ? (that.createAddDeviceEvent == null) : this.createAddDeviceEvent.equals(that.createAddDeviceEvent));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // With h starting at 1 and multiplied by 1000003, a null child gives 1000003 ^ 0 =
        // 1000003; otherwise the child's hash is XORed into 1000003.
        int h = 1;
        h *= 1000003;
        h ^= (createAddDeviceEvent == null) ? 0 : createAddDeviceEvent.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      /**
       * Built once per Data.Mapper and reused for every read it performs.
       */
      final CreateAddDeviceEvent.Mapper createAddDeviceEventFieldMapper = new CreateAddDeviceEvent.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // The anonymous reader passes the nested reader positioned on the createAddDeviceEvent
        // object to the field mapper, which reads that object's sixteen fields.
        final CreateAddDeviceEvent createAddDeviceEvent = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<CreateAddDeviceEvent>() {
          @Override
          public CreateAddDeviceEvent read(ResponseReader reader) {
            return createAddDeviceEventFieldMapper.map(reader);
          }
        });
        return new Data(createAddDeviceEvent);
      }
    }
  }

  /**
   * Immutable record of the object returned by the mutation, with one final field per selected
   * name.
   */
  public static class CreateAddDeviceEvent {
    /**
     * Order is part of the contract: marshaller() and Mapper address entries by index 0 to 15, so
     * reordering or inserting an entry means updating both. Only entries 0 and 1 are built with
     * the optional flag false, and entries 1 to 3 are custom scalars.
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

    /**
     * Required; the constructor rejects null.
     */
    @Nonnull
    final String __typename;

    /**
     * Required; the constructor rejects null.
     */
    @Nonnull
    final String id;

    /**
     * Held as the raw string of the custom date-time scalar; no parsing happens in this class.
     */
    @Nullable
    final String timestamp;

    @Nullable
    final String localTimestamp;

    @Nullable
    final String userId;

    @Nullable
    final String treatmentId;

    @Nullable
    final String deviceId;

    @Nullable
    final Boolean isTreatmentRunning;

    @Nullable
    final String mobileType;

    @Nullable
    final String mobileUDID;

    @Nullable
    final Boolean isPMSUser;

    @Nullable
    final String fwVersion;

    @Nullable
    final String bootVersion;

    /**
     * Boxed so an absent value can be kept as null rather than 0.
     */
    @Nullable
    final Integer timeOfTreatmentLeft;

    @Nullable
    final String deviceUID;

    @Nullable
    final String applicationVersion;

    /**
     * Same caching scheme as in Data: volatile string cache plus a hash value and its computed
     * flag.
     */
    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public CreateAddDeviceEvent(@Nonnull String __typename, @Nonnull String id, @Nullable String timestamp,
        @Nullable String localTimestamp, @Nullable String userId, @Nullable String treatmentId, @Nullable String deviceId,
        @Nullable Boolean isTreatmentRunning, @Nullable String mobileType, @Nullable String mobileUDID,
        @Nullable Boolean isPMSUser, @Nullable String fwVersion, @Nullable String bootVersion,
        @Nullable Integer timeOfTreatmentLeft, @Nullable String deviceUID, @Nullable String applicationVersion) {
      // Only __typename and id are checked; every other argument may be null.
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

    @Nonnull
    public String __typename() {
      return this.__typename;
    }

    @Nonnull
    public String id() {
      return this.id;
    }

    @Nullable
    public String timestamp() {
      return this.timestamp;
    }

    @Nullable
    public String localTimestamp() {
      return this.localTimestamp;
    }

    @Nullable
    public String userId() {
      return this.userId;
    }

    @Nullable
    public String treatmentId() {
      return this.treatmentId;
    }

    @Nullable
    public String deviceId() {
      return this.deviceId;
    }

    @Nullable
    public Boolean isTreatmentRunning() {
      return this.isTreatmentRunning;
    }

    @Nullable
    public String mobileType() {
      return this.mobileType;
    }

    @Nullable
    public String mobileUDID() {
      return this.mobileUDID;
    }

    @Nullable
    public Boolean isPMSUser() {
      return this.isPMSUser;
    }

    @Nullable
    public String fwVersion() {
      return this.fwVersion;
    }

    @Nullable
    public String bootVersion() {
      return this.bootVersion;
    }

    @Nullable
    public Integer timeOfTreatmentLeft() {
      return this.timeOfTreatmentLeft;
    }

    @Nullable
    public String deviceUID() {
      return this.deviceUID;
    }

    @Nullable
    public String applicationVersion() {
      return this.applicationVersion;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes follow the $responseFields index order, one call per entry.
          writer.writeString($responseFields[0], __typename);
          // The cast is valid because entries 1 to 3 were built with forCustomType; changing their
          // kind in the array would make these casts throw ClassCastException.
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
          writer.writeInt($responseFields[13], timeOfTreatmentLeft);
          writer.writeString($responseFields[14], deviceUID);
          writer.writeString($responseFields[15], applicationVersion);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        // String concatenation renders null fields as "null", so the cached text always lists all
        // sixteen names.
        $toString = "CreateAddDeviceEvent{"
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
      if (o instanceof CreateAddDeviceEvent) {
        CreateAddDeviceEvent that = (CreateAddDeviceEvent) o;
        // __typename and id are compared directly because the constructor guarantees they are
        // non-null; every other field uses a null-safe comparison, so two nulls count as equal.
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
        // Each step multiplies by 1000003 and then XORs in one field, so field order changes the
        // result. The first step gives 1000003 ^ __typename.hashCode(), and int overflow in later
        // steps simply wraps.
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
        h ^= (fwVersion == null) ? 0 : fwVersion.hashCode();
        h *= 1000003;
        h ^= (bootVersion == null) ? 0 : bootVersion.hashCode();
        h *= 1000003;
        h ^= (timeOfTreatmentLeft == null) ? 0 : timeOfTreatmentLeft.hashCode();
        h *= 1000003;
        h ^= (deviceUID == null) ? 0 : deviceUID.hashCode();
        h *= 1000003;
        h ^= (applicationVersion == null) ? 0 : applicationVersion.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<CreateAddDeviceEvent> {
      @Override
      public CreateAddDeviceEvent map(ResponseReader reader) {
        // Reads run in index order; if __typename or id comes back null, the constructor call at
        // the end throws.
        final String __typename = reader.readString($responseFields[0]);
        // id and both timestamps are read through readCustomType using the custom scalar types of
        // entries 1 to 3, then assigned as String.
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
        // readInt yields a boxed Integer, matching the nullable field.
        final Integer timeOfTreatmentLeft = reader.readInt($responseFields[13]);
        final String deviceUID = reader.readString($responseFields[14]);
        final String applicationVersion = reader.readString($responseFields[15]);
        // Arguments must follow the constructor's parameter order. Many neighbouring parameters
        // are Strings, so swapped arguments would still compile and silently store values in the
        // wrong fields.
        return new CreateAddDeviceEvent(__typename, id, timestamp, localTimestamp, userId, treatmentId, deviceId, isTreatmentRunning, mobileType, mobileUDID, isPMSUser, fwVersion, bootVersion, timeOfTreatmentLeft, deviceUID, applicationVersion);
      }
    }
  }
}
