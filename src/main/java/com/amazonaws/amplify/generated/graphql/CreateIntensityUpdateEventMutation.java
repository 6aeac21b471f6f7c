/*
 * Describes one GraphQL mutation for the Apollo client: the operation text, its single required
 * input variable, and how the reply is read and written. A caller makes an instance from a
 * CreateIntensityUpdateEventInput, either directly or through Builder. The client then sends
 * queryDocument() together with what Variables.marshaller() writes. The reply becomes Data through
 * Data.Mapper, which passes the nested object on to CreateIntensityUpdateEvent.Mapper. Both
 * response classes follow one pattern: a static $responseFields array whose index order every read
 * and write call relies on, final fields, and lazily cached toString and hashCode results.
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

import type.CreateIntensityUpdateEventInput;
import type.CustomType;

/**
 * Ties the operation text, name, identifier, variables and response mapper together; Data appears
 * twice in the type arguments because the parsed data is also the value handed back, as wrapData
 * shows.
 */
public final class CreateIntensityUpdateEventMutation implements Mutation<CreateIntensityUpdateEventMutation.Data, CreateIntensityUpdateEventMutation.Data, CreateIntensityUpdateEventMutation.Variables> {
  /**
   * Text sent to the server; it declares one non-null $input variable, and the fields it selects
   * must match the names in CreateIntensityUpdateEvent.$responseFields, since the mapper reads
   * exactly those names from the reply.
   */
  public static final String OPERATION_DEFINITION = "mutation CreateIntensityUpdateEvent($input: CreateIntensityUpdateEventInput!) {\n"
      + "  createIntensityUpdateEvent(input: $input) {\n"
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
      + "    latitude\n"
      + "    longitude\n"
      + "    treatmentElapsedTime\n"
      + "    treatementElaspedTime\n"
      + "    intensity\n"
      + "    deviceUID\n"
      + "    applicationVersion\n"
      + "  }\n"
      + "}";

  /**
   * Alias of OPERATION_DEFINITION, returned by queryDocument().
   */
  public static final String QUERY_DOCUMENT = OPERATION_DEFINITION;

  /**
   * One shared name object; its value matches the name written after the mutation keyword in
   * OPERATION_DEFINITION.
   */
  private static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "CreateIntensityUpdateEvent";
    }
  };

  /**
   * Built once in the constructor and never replaced, so variables() returns the same object on
   * every call.
   */
  private final CreateIntensityUpdateEventMutation.Variables variables;

  public CreateIntensityUpdateEventMutation(@Nonnull CreateIntensityUpdateEventInput input) {
    // Rejects a null input with the message "input == null" before any Variables object is made,
    // so an instance never holds a missing input.
    Utils.checkNotNull(input, "input == null");
    variables = new CreateIntensityUpdateEventMutation.Variables(input);
  }

  @Override
  public String operationId() {
    // Constant identifier returned as is; nothing in this class recomputes it from
    // OPERATION_DEFINITION, so editing the text does not change it.
    return "51d9bb1eff718cacdbd2abe0def6731c0c41f9e108d04b715af27196e14b37f1";
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public CreateIntensityUpdateEventMutation.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<CreateIntensityUpdateEventMutation.Data> responseFieldMapper() {
    // Makes a fresh mapper on each call; each one owns its own nested
    // CreateIntensityUpdateEvent.Mapper.
    return new Data.Mapper();
  }

  @Override
  public CreateIntensityUpdateEventMutation.Data wrapData(CreateIntensityUpdateEventMutation.Data data) {
    // Identity, because the data type and the wrapped result type are both Data and nothing needs
    // converting.
    return data;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * Fluent route to the constructor; input may stay null while values are being set, and it is
   * checked only in build().
   */
  public static final class Builder {
    @Nonnull private CreateIntensityUpdateEventInput input;

    Builder() {
    }

    /**
     * Returns this builder so calls can be chained; no null check happens here.
     */
    public Builder input(@Nonnull CreateIntensityUpdateEventInput input) {
      this.input = input;
      return this;
    }

    public CreateIntensityUpdateEventMutation build() {
      // Checks before calling the constructor, which checks again, so a null input is reported
      // with the same message on both paths.
      Utils.checkNotNull(input, "input == null");
      return new CreateIntensityUpdateEventMutation(input);
    }
  }

  /**
   * Holds the one operation variable in two forms: the typed input for Java callers and a
   * name-to-value map for the client.
   */
  public static final class Variables extends Operation.Variables {
    @Nonnull private final CreateIntensityUpdateEventInput input;

    /**
     * LinkedHashMap keeps insertion order; transient keeps the map out of Java serialization of
     * this object.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(@Nonnull CreateIntensityUpdateEventInput input) {
      this.input = input;
      // The key must be "input" to match the $input name declared in OPERATION_DEFINITION.
      this.valueMap.put("input", input);
    }

    @Nonnull
    public CreateIntensityUpdateEventInput input() {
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
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // Writes the input object under the same key; its nested fields come from the input's
          // own marshaller.
          writer.writeObject("input", input.marshaller());
        }
      };
    }
  }

  /**
   * Root of the response: the mutation returns one object, which may be null.
   */
  public static class Data implements Operation.Data {
    /**
     * One entry for the top-level field, with its input argument bound to the $input variable and
     * the true flag marking it optional; index 0 is what both the marshaller and the Mapper use.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("createIntensityUpdateEvent", "createIntensityUpdateEvent", new UnmodifiableMapBuilder<String, Object>(1)
        .put("input", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "input")
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    @Nullable final CreateIntensityUpdateEvent createIntensityUpdateEvent;

    /**
     * Cached toString text; all fields are final, so once built it cannot go stale.
     */
    private volatile String $toString;

    private volatile int $hashCode;

    /**
     * Raised only after $hashCode is stored; because both are volatile, a thread that sees this as
     * true also sees the stored value.
     */
    private volatile boolean $hashCodeMemoized;

    public Data(@Nullable CreateIntensityUpdateEvent createIntensityUpdateEvent) {
      this.createIntensityUpdateEvent = createIntensityUpdateEvent;
    }

    @Nullable
    public CreateIntensityUpdateEvent createIntensityUpdateEvent() {
      return this.createIntensityUpdateEvent;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // A null nested object is written as null instead of calling its marshaller.
          writer.writeObject($responseFields[0], createIntensityUpdateEvent != null ? createIntensityUpdateEvent.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      // Two threads may both build the string at once; they produce the same text, so the later
      // write just stores an equal value.
      if ($toString == null) {
        $toString = "Data{"
          + "createIntensityUpdateEvent=" + createIntensityUpdateEvent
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
        // Null-aware comparison: two Data objects holding null are equal, and otherwise the nested
        // equals decides.
        return ((this.createIntensityUpdateEvent == null) ? (that.createIntensityUpdateEvent == null) : this.createIntensityUpdateEvent.equals(that.createIntensityUpdateEvent));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Same scheme as in CreateIntensityUpdateEvent. With a null nested value: h = 1, then 1 *
        // 1000003 = 1000003, then 1000003 ^ 0 = 1000003.
        int h = 1;
        h *= 1000003;
        h ^= (createIntensityUpdateEvent == null) ? 0 : createIntensityUpdateEvent.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      /**
       * Created once per Data.Mapper and reused for every nested object it reads.
       */
      final CreateIntensityUpdateEvent.Mapper createIntensityUpdateEventFieldMapper = new CreateIntensityUpdateEvent.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // The anonymous reader hands the nested object to the shared field mapper; whatever
        // readObject returns, null included, becomes the Data field.
        final CreateIntensityUpdateEvent createIntensityUpdateEvent = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<CreateIntensityUpdateEvent>() {
          @Override
          public CreateIntensityUpdateEvent read(ResponseReader reader) {
            return createIntensityUpdateEventFieldMapper.map(reader);
          }
        });
        return new Data(createIntensityUpdateEvent);
      }
    }
  }

  /**
   * Typed copy of the object the server returns; __typename and id are required, and every other
   * field may be null.
   */
  public static class CreateIntensityUpdateEvent {
    /**
     * Index order is a contract: marshaller() and Mapper.map() both address entries by position,
     * e.g. index 15 is intensity, so inserting or reordering an entry shifts every later index.
     * The false flag marks __typename and id as non-optional; the rest pass true. id, timestamp
     * and localTimestamp are custom scalars (CustomType.ID, CustomType.AWSDATETIME) but are held
     * as String here.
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
      ResponseField.forString("latitude", "latitude", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("longitude", "longitude", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("treatmentElapsedTime", "treatmentElapsedTime", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("treatementElaspedTime", "treatementElaspedTime", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("intensity", "intensity", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("deviceUID", "deviceUID", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("applicationVersion", "applicationVersion", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * Type name from the reply; checked for null in the constructor.
     */
    @Nonnull final String __typename;

    @Nonnull final String id;

    /**
     * Date-time custom scalar kept as the raw String from the reply; no parsing happens in this
     * class.
     */
    @Nullable final String timestamp;

    @Nullable final String localTimestamp;

    @Nullable final String userId;

    @Nullable final String treatmentId;

    @Nullable final String deviceId;

    @Nullable final Boolean isTreatmentRunning;

    @Nullable final String mobileType;

    @Nullable final String mobileUDID;

    @Nullable final Boolean isPMSUser;

    /**
     * Coordinates are held as strings, not numbers; no numeric conversion happens here.
     */
    @Nullable final String latitude;

    @Nullable final String longitude;

    @Nullable final Integer treatmentElapsedTime;

    /**
     * Read from and written to index 14, apart from treatmentElapsedTime at index 13; the two are
     * independent nullable Integers.
     */
    @Nullable final Integer treatementElaspedTime;

    @Nullable final Integer intensity;

    @Nullable final String deviceUID;

    @Nullable final String applicationVersion;

    /**
     * Cache fields follow the same pattern as in Data.
     */
    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public CreateIntensityUpdateEvent(@Nonnull String __typename, @Nonnull String id,
        @Nullable String timestamp, @Nullable String localTimestamp, @Nullable String userId,
        @Nullable String treatmentId, @Nullable String deviceId,
        @Nullable Boolean isTreatmentRunning, @Nullable String mobileType,
        @Nullable String mobileUDID, @Nullable Boolean isPMSUser, @Nullable String latitude,
        @Nullable String longitude, @Nullable Integer treatmentElapsedTime,
        @Nullable Integer treatementElaspedTime, @Nullable Integer intensity,
        @Nullable String deviceUID, @Nullable String applicationVersion) {
      // Only __typename and id are checked; null for either fails with the matching message, so
      // Mapper.map() fails on a reply that lacks them.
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
      this.latitude = latitude;
      this.longitude = longitude;
      this.treatmentElapsedTime = treatmentElapsedTime;
      this.treatementElaspedTime = treatementElaspedTime;
      this.intensity = intensity;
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
    public String latitude() {
      return this.latitude;
    }

    @Nullable
    public String longitude() {
      return this.longitude;
    }

    @Nullable
    public Integer treatmentElapsedTime() {
      return this.treatmentElapsedTime;
    }

    @Nullable
    public Integer treatementElaspedTime() {
      return this.treatementElaspedTime;
    }

    @Nullable
    public Integer intensity() {
      return this.intensity;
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
          // Writes follow the same index order the Mapper reads; a null optional field is passed
          // to the writer as null.
          writer.writeString($responseFields[0], __typename);
          // Entries 1 to 3 were built with forCustomType, so this cast holds; writeCustom takes a
          // CustomTypeField.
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
          writer.writeString($responseFields[11], latitude);
          writer.writeString($responseFields[12], longitude);
          writer.writeInt($responseFields[13], treatmentElapsedTime);
          writer.writeInt($responseFields[14], treatementElaspedTime);
          writer.writeInt($responseFields[15], intensity);
          writer.writeString($responseFields[16], deviceUID);
          writer.writeString($responseFields[17], applicationVersion);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        // Lists every field in declaration order; a null field shows as the text null.
        $toString = "CreateIntensityUpdateEvent{"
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
          + "latitude=" + latitude + ", "
          + "longitude=" + longitude + ", "
          + "treatmentElapsedTime=" + treatmentElapsedTime + ", "
          + "treatementElaspedTime=" + treatementElaspedTime + ", "
          + "intensity=" + intensity + ", "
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
      if (o instanceof CreateIntensityUpdateEvent) {
        CreateIntensityUpdateEvent that = (CreateIntensityUpdateEvent) o;
        // __typename and id are non-null by construction, so they are compared directly; every
        // other field uses a null-aware check where two nulls count as equal.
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
         && ((this.latitude == null) ? (that.latitude == null) : this.latitude.equals(that.latitude))
         && ((this.longitude == null) ? (that.longitude == null) : this.longitude.equals(that.longitude))
         && ((this.treatmentElapsedTime == null) ? (that.treatmentElapsedTime == null) : this.treatmentElapsedTime.equals(that.treatmentElapsedTime))
         && ((this.treatementElaspedTime == null) ? (that.treatementElaspedTime == null) : this.treatementElaspedTime.equals(that.treatementElaspedTime))
         && ((this.intensity == null) ? (that.intensity == null) : this.intensity.equals(that.intensity))
         && ((this.deviceUID == null) ? (that.deviceUID == null) : this.deviceUID.equals(that.deviceUID))
         && ((this.applicationVersion == null) ? (that.applicationVersion == null) : this.applicationVersion.equals(that.applicationVersion));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Each step multiplies by 1000003 and then XORs in one field's hash, with 0 for null, so
        // field order affects the result and int overflow simply wraps. Start: 1 * 1000003 =
        // 1000003, then XOR with __typename.hashCode().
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
        h ^= (latitude == null) ? 0 : latitude.hashCode();
        h *= 1000003;
        h ^= (longitude == null) ? 0 : longitude.hashCode();
        h *= 1000003;
        h ^= (treatmentElapsedTime == null) ? 0 : treatmentElapsedTime.hashCode();
        h *= 1000003;
        h ^= (treatementElaspedTime == null) ? 0 : treatementElaspedTime.hashCode();
        h *= 1000003;
        h ^= (intensity == null) ? 0 : intensity.hashCode();
        h *= 1000003;
        h ^= (deviceUID == null) ? 0 : deviceUID.hashCode();
        h *= 1000003;
        h ^= (applicationVersion == null) ? 0 : applicationVersion.hashCode();
        // The value is stored before the flag is raised; swapping these two lines would let
        // another thread see the flag while $hashCode is still 0.
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<CreateIntensityUpdateEvent> {
      @Override
      public CreateIntensityUpdateEvent map(ResponseReader reader) {
        // Reads go by index in the same order as $responseFields; a missing __typename or id
        // becomes a null that the constructor then rejects.
        final String __typename = reader.readString($responseFields[0]);
        // The custom-type read yields a String here, matching the field's declared type.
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
        final String latitude = reader.readString($responseFields[11]);
        final String longitude = reader.readString($responseFields[12]);
        final Integer treatmentElapsedTime = reader.readInt($responseFields[13]);
        final Integer treatementElaspedTime = reader.readInt($responseFields[14]);
        final Integer intensity = reader.readInt($responseFields[15]);
        final String deviceUID = reader.readString($responseFields[16]);
        final String applicationVersion = reader.readString($responseFields[17]);
        // Argument order must match the constructor's parameter order; several neighbours share a
        // type, so a swap would still compile.
        return new CreateIntensityUpdateEvent(__typename, id, timestamp, localTimestamp, userId, treatmentId, deviceId, isTreatmentRunning, mobileType, mobileUDID, isPMSUser, latitude, longitude, treatmentElapsedTime, treatementElaspedTime, intensity, deviceUID, applicationVersion);
      }
    }
  }
}
