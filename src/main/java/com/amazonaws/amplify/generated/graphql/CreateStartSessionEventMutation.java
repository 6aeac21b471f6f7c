/*
 * Defines a GraphQL mutation for the Apollo client that sends one CreateStartSessionEventInput and
 * decodes the record the server returns. A caller creates the operation through builder() or the
 * constructor. The client then reads variables() to serialize the input through
 * Variables.marshaller, sends queryDocument(), and parses the reply with responseFieldMapper().
 * That mapper's Data.Mapper hands the nested object to CreateStartSessionEvent.Mapper. The
 * selection set in OPERATION_DEFINITION, the two $responseFields arrays and the index-based reads
 * and writes must name the same fields in the same order. The result classes keep their values in
 * final fields and cache their toString and hashCode.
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

import type.CreateStartSessionEventInput;
import type.CustomType;
import type.SessionTypeEnum;

/**
 * Data serves as both the raw and the wrapped result type, which is why wrapData can hand back its
 * argument unchanged.
 */
public final class CreateStartSessionEventMutation implements Mutation<CreateStartSessionEventMutation.Data, CreateStartSessionEventMutation.Data, CreateStartSessionEventMutation.Variables> {
  /**
   * Every field selected here needs a matching entry in CreateStartSessionEvent.$responseFields,
   * at the index the Mapper and marshaller use. If a field is added here but not there, the server
   * sends it and the client never reads it. __typename is selected so that the non-null __typename
   * field of the result can be filled.
   */
  public static final String OPERATION_DEFINITION = "mutation CreateStartSessionEvent($input: CreateStartSessionEventInput!) {\n"
      + "  createStartSessionEvent(input: $input) {\n"
      + "    __typename\n"
      + "    id\n"
      + "    timestamp\n"
      + "    localTimestamp\n"
      + "    userId\n"
      + "    treatmentId\n"
      + "    deviceId\n"
      + "    isTreatmentRunning\n"
      + "    sessionType\n"
      + "    mobileType\n"
      + "    mobileUDID\n"
      + "    isPMSUser\n"
      + "    latitude\n"
      + "    longitude\n"
      + "    intensity\n"
      + "    deviceUID\n"
      + "    applicationVersion\n"
      + "  }\n"
      + "}";

  /**
   * The mutation has no fragments, so the document sent is just the operation text.
   */
  public static final String QUERY_DOCUMENT = OPERATION_DEFINITION;

  /**
   * A single shared instance is enough because the name is a fixed string that matches the
   * operation name in OPERATION_DEFINITION.
   */
  private static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "CreateStartSessionEvent";
    }
  };

  /**
   * The variables are built once in the constructor and never replaced, so each mutation instance
   * always sends the same input.
   */
  private final CreateStartSessionEventMutation.Variables variables;

  /**
   * A null input fails here, at construction, rather than later when the variables are serialized.
   */
  public CreateStartSessionEventMutation(@Nonnull  CreateStartSessionEventInput input) {
    Utils.checkNotNull(input, "input == null");
    variables = new CreateStartSessionEventMutation.Variables(input);
  }

  @Override
  public ResponseFieldMapper<CreateStartSessionEventMutation.Data> responseFieldMapper(){
    // A new mapper is returned on each call. Each Data.Mapper holds its own nested
    // CreateStartSessionEvent.Mapper, and neither mapper keeps any per-response state.
    return new CreateStartSessionEventMutation.Data.Mapper();
  }

  @Override
  public CreateStartSessionEventMutation.Variables variables() {
    return variables;
  }

  /**
   * The builder is the alternative to the constructor. Its build() performs the same null check
   * before delegating here.
   */
  public static Builder builder() {
    return new Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  @Override
  public String operationId() {
    // The client can send this fixed identifier in place of the full query text. It must change
    // whenever OPERATION_DEFINITION changes.
    return "7b49ba32f34e931c9ed61be31dfb09c704c011a77b5d204a6ae4a3066f36c1b0";
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public CreateStartSessionEventMutation.Data wrapData(CreateStartSessionEventMutation.Data data) {
    // No conversion is needed, since the raw and wrapped types are the same class.
    return data;
  }

  /**
   * The variables hold the single $input variable. They expose it two ways: as a name-to-value map
   * through valueMap, and as a writer-driven serialization through marshaller.
   */
  public static final class Variables extends Operation.Variables {
    /**
     * The map is transient, so it is skipped by Java serialization; the input field remains the
     * value the marshaller uses. The LinkedHashMap keeps the order in which entries are put.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    @Nonnull
    private final CreateStartSessionEventInput input;

    Variables(@Nonnull CreateStartSessionEventInput input) {
      this.input = input;
      // The key "input" must equal the variable name declared in OPERATION_DEFINITION and the
      // variableName referenced in Data.$responseFields.
      this.valueMap.put("input", input);
    }

    @Nonnull
    public CreateStartSessionEventInput input() {
      return input;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Callers get a read-only view, so they cannot add or remove variables behind the
      // marshaller's back.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // The input object serializes its own fields through its own marshaller, nested under
          // the "input" key.
          writer.writeObject("input", input.marshaller());
        }
      };
    }
  }

  /**
   * Data is the top-level response. It holds the single createStartSessionEvent field, which is
   * null when the response carries no object for it.
   */
  public static class Data implements Operation.Data {
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("createStartSessionEvent", "createStartSessionEvent", new UnmodifiableMapBuilder<String, Object>(1)
        .put("input", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "input")
         .build())
       .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    @Nullable
    final CreateStartSessionEvent createStartSessionEvent;

    public Data(@Nullable CreateStartSessionEvent createStartSessionEvent) {
      this.createStartSessionEvent = createStartSessionEvent;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // A null result is written as null; the nested marshaller is never called on it.
          writer.writeObject($responseFields[0], createStartSessionEvent != null ? createStartSessionEvent.marshaller() : null);
        }
      };
    }

    @Nullable
    public CreateStartSessionEvent createStartSessionEvent() {
      return this.createStartSessionEvent;
    }

    /**
     * The string is computed lazily and cached. If two threads race, both compute an equal string,
     * so either write is harmless.
     */
    private volatile String $toString;

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "createStartSessionEvent=" + createStartSessionEvent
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
        // Two Data objects are equal when both nested results are null or the nested results are
        // equal by value.
        return ((this.createStartSessionEvent == null) ? (that.createStartSessionEvent == null) : this.createStartSessionEvent.equals(that.createStartSessionEvent));
      }
      return false;
    }

    /**
     * A separate flag is needed because a computed hash of 0 could not otherwise be told apart
     * from the not-yet-computed default.
     */
    private volatile int $hashCode;
    private volatile boolean $hashCodeMemoized;

    @Override
    public int hashCode() {
      // Worked example: with a null nested result, h = 1 * 1000003 = 1000003, then XOR with 0
      // leaves 1000003, and that value is cached.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (createStartSessionEvent == null) ? 0 : createStartSessionEvent.hashCode();
        // The hash is stored before the flag is set. Because both fields are volatile, a thread
        // that sees the flag as true also sees the stored hash.
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      /**
       * The nested mapper is created once per Data.Mapper and reused on every map call.
       */
      final CreateStartSessionEvent.Mapper createStartSessionEventFieldMapper = new CreateStartSessionEvent.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // The object reader hands the nested fields to CreateStartSessionEvent.Mapper. The result
        // may be null, and the Data constructor accepts null.
        final CreateStartSessionEvent createStartSessionEvent = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<CreateStartSessionEvent>() {
          @Override
          public CreateStartSessionEvent read(ResponseReader reader) {
            return createStartSessionEventFieldMapper.map(reader);
          }
        });
        return new Data(createStartSessionEvent);
      }
    }
  }

  /**
   * CreateStartSessionEvent holds the selected fields of the created record. The same index order
   * governs $responseFields, the marshaller and the Mapper.
   */
  public static class CreateStartSessionEvent {
    /**
     * The fourth argument of each entry marks the field optional. Only __typename and id are
     * false, matching the checkNotNull calls in the constructor. id, timestamp and localTimestamp
     * are custom-typed fields that are still held as Strings.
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
      ResponseField.forString("sessionType", "sessionType", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("mobileType", "mobileType", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("mobileUDID", "mobileUDID", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("isPMSUser", "isPMSUser", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("latitude", "latitude", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("longitude", "longitude", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("intensity", "intensity", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("deviceUID", "deviceUID", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("applicationVersion", "applicationVersion", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @Nonnull
    final String __typename;

    @Nonnull
    final String id;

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

    /**
     * Only this field is stored as an enum; in the response it travels as a plain string field.
     */
    @Nullable
    final SessionTypeEnum sessionType;

    @Nullable
    final String mobileType;

    @Nullable
    final String mobileUDID;

    @Nullable
    final Boolean isPMSUser;

    @Nullable
    final String latitude;

    @Nullable
    final String longitude;

    @Nullable
    final Integer intensity;

    @Nullable
    final String deviceUID;

    @Nullable
    final String applicationVersion;

    public CreateStartSessionEvent(@Nonnull String __typename, @Nonnull String id,
        @Nullable String timestamp, @Nullable String localTimestamp, @Nullable String userId,
        @Nullable String treatmentId, @Nullable String deviceId,
        @Nullable Boolean isTreatmentRunning, @Nullable SessionTypeEnum sessionType,
        @Nullable String mobileType, @Nullable String mobileUDID, @Nullable Boolean isPMSUser,
        @Nullable String latitude, @Nullable String longitude, @Nullable Integer intensity,
        @Nullable String deviceUID, @Nullable String applicationVersion) {
      // A missing __typename or id fails here with a NullPointerException carrying the given
      // message. The other fields accept null freely.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = Utils.checkNotNull(id, "id == null");
      this.timestamp = timestamp;
      this.localTimestamp = localTimestamp;
      this.userId = userId;
      this.treatmentId = treatmentId;
      this.deviceId = deviceId;
      this.isTreatmentRunning = isTreatmentRunning;
      this.sessionType = sessionType;
      this.mobileType = mobileType;
      this.mobileUDID = mobileUDID;
      this.isPMSUser = isPMSUser;
      this.latitude = latitude;
      this.longitude = longitude;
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
    public SessionTypeEnum sessionType() {
      return this.sessionType;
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

    /**
     * The write order follows $responseFields index for index. The casts on indexes 1 to 3 depend
     * on those entries having been created with forCustomType.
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
          // The enum is written by its constant name, which is the same text that the Mapper
          // passes to SessionTypeEnum.valueOf when reading. This keeps the round trip consistent.
          writer.writeString($responseFields[8], sessionType != null ? sessionType.name() : null);
          writer.writeString($responseFields[9], mobileType);
          writer.writeString($responseFields[10], mobileUDID);
          writer.writeBoolean($responseFields[11], isPMSUser);
          writer.writeString($responseFields[12], latitude);
          writer.writeString($responseFields[13], longitude);
          writer.writeInt($responseFields[14], intensity);
          writer.writeString($responseFields[15], deviceUID);
          writer.writeString($responseFields[16], applicationVersion);
        }
      };
    }

    /**
     * The string is cached the same way as in Data. It is safe to cache because every field it
     * reads is final.
     */
    private volatile String $toString;

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "CreateStartSessionEvent{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "timestamp=" + timestamp + ", "
          + "localTimestamp=" + localTimestamp + ", "
          + "userId=" + userId + ", "
          + "treatmentId=" + treatmentId + ", "
          + "deviceId=" + deviceId + ", "
          + "isTreatmentRunning=" + isTreatmentRunning + ", "
          + "sessionType=" + sessionType + ", "
          + "mobileType=" + mobileType + ", "
          + "mobileUDID=" + mobileUDID + ", "
          + "isPMSUser=" + isPMSUser + ", "
          + "latitude=" + latitude + ", "
          + "longitude=" + longitude + ", "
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
      if (o instanceof CreateStartSessionEvent) {
        CreateStartSessionEvent that = (CreateStartSessionEvent) o;
        // __typename and id are compared directly because the constructor guarantees they are
        // non-null. Every other field counts as equal when both sides are null or both hold equal
        // values.
        return this.__typename.equals(that.__typename)
         && this.id.equals(that.id)
         && ((this.timestamp == null) ? (that.timestamp == null) : this.timestamp.equals(that.timestamp))
         && ((this.localTimestamp == null) ? (that.localTimestamp == null) : this.localTimestamp.equals(that.localTimestamp))
         && ((this.userId == null) ? (that.userId == null) : this.userId.equals(that.userId))
         && ((this.treatmentId == null) ? (that.treatmentId == null) : this.treatmentId.equals(that.treatmentId))
         && ((this.deviceId == null) ? (that.deviceId == null) : this.deviceId.equals(that.deviceId))
         && ((this.isTreatmentRunning == null) ? (that.isTreatmentRunning == null) : this.isTreatmentRunning.equals(that.isTreatmentRunning))
         && ((this.sessionType == null) ? (that.sessionType == null) : this.sessionType.equals(that.sessionType))
         && ((this.mobileType == null) ? (that.mobileType == null) : this.mobileType.equals(that.mobileType))
         && ((this.mobileUDID == null) ? (that.mobileUDID == null) : this.mobileUDID.equals(that.mobileUDID))
         && ((this.isPMSUser == null) ? (that.isPMSUser == null) : this.isPMSUser.equals(that.isPMSUser))
         && ((this.latitude == null) ? (that.latitude == null) : this.latitude.equals(that.latitude))
         && ((this.longitude == null) ? (that.longitude == null) : this.longitude.equals(that.longitude))
         && ((this.intensity == null) ? (that.intensity == null) : this.intensity.equals(that.intensity))
         && ((this.deviceUID == null) ? (that.deviceUID == null) : this.deviceUID.equals(that.deviceUID))
         && ((this.applicationVersion == null) ? (that.applicationVersion == null) : this.applicationVersion.equals(that.applicationVersion));
      }
      return false;
    }

    /**
     * This flag pair is the same as in Data, so a computed hash of 0 is still cached.
     */
    private volatile int $hashCode;
    private volatile boolean $hashCodeMemoized;

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Each step multiplies the running value by 1000003 and XORs in the next field's hash, or
        // 0 for a null field. The fields are mixed in declaration order, so the same values in
        // different fields give different results.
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
        h ^= (sessionType == null) ? 0 : sessionType.hashCode();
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
        h ^= (intensity == null) ? 0 : intensity.hashCode();
        h *= 1000003;
        h ^= (deviceUID == null) ? 0 : deviceUID.hashCode();
        h *= 1000003;
        h ^= (applicationVersion == null) ? 0 : applicationVersion.hashCode();
        // The hash is stored before the flag for the same visibility reason as in Data.hashCode.
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<CreateStartSessionEvent> {
      @Override
      public CreateStartSessionEvent map(ResponseReader reader) {
        // Each read uses the matching $responseFields index, so reordering that array without
        // updating these lines would read the wrong fields.
        final String __typename = reader.readString($responseFields[0]);
        // The casts only succeed because indexes 1 to 3 were built with forCustomType.
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String timestamp = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[2]);
        final String localTimestamp = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[3]);
        final String userId = reader.readString($responseFields[4]);
        final String treatmentId = reader.readString($responseFields[5]);
        final String deviceId = reader.readString($responseFields[6]);
        final Boolean isTreatmentRunning = reader.readBoolean($responseFields[7]);
        // sessionType is read as a raw string and converted to the enum only when the object is
        // constructed below.
        final String sessionType = reader.readString($responseFields[8]);
        final String mobileType = reader.readString($responseFields[9]);
        final String mobileUDID = reader.readString($responseFields[10]);
        final Boolean isPMSUser = reader.readBoolean($responseFields[11]);
        final String latitude = reader.readString($responseFields[12]);
        final String longitude = reader.readString($responseFields[13]);
        final Integer intensity = reader.readInt($responseFields[14]);
        final String deviceUID = reader.readString($responseFields[15]);
        final String applicationVersion = reader.readString($responseFields[16]);
        // SessionTypeEnum.valueOf throws IllegalArgumentException when the server sends a name
        // with no matching constant, so an unknown value fails the whole mapping. A null value
        // stays null.
        return new CreateStartSessionEvent(__typename, id, timestamp, localTimestamp, userId, treatmentId, deviceId, isTreatmentRunning, sessionType != null ? SessionTypeEnum.valueOf(sessionType) : null, mobileType, mobileUDID, isPMSUser, latitude, longitude, intensity, deviceUID, applicationVersion);
      }
    }
  }

  /**
   * The builder holds one input. A builder can be reused, and each build() call creates a new
   * mutation from whatever input was last set.
   */
  public static final class Builder {
    /**
     * Despite the annotation, this field is null until input() is called.
     */
    @Nonnull
    private CreateStartSessionEventInput input;

    Builder() {
    }

    public Builder input(@Nonnull CreateStartSessionEventInput input) {
      // Nothing is checked here; the null check is left to build().
      this.input = input;
      return this;
    }

    public CreateStartSessionEventMutation build() {
      // Calling build() before input() fails here, before the constructor performs its own
      // identical check.
      Utils.checkNotNull(input, "input == null");
      return new CreateStartSessionEventMutation(input);
    }
  }
}
