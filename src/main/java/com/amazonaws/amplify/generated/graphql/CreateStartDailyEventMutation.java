/*
 * Builds a GraphQL mutation request that sends one CreateStartDailyEventInput as the variable
 * $input and turns the reply into typed Java objects. A caller creates the operation through the
 * constructor or Builder. The request layer then asks it for queryDocument(), variables() and the
 * variables' marshaller to write the request, and for responseFieldMapper() to read the answer.
 * Data.Mapper reads the top-level createStartDailyEvent object and hands its body to
 * CreateStartDailyEvent.Mapper, which reads eighteen fields by their position in a shared
 * $responseFields table. The marshaller methods write the same objects back out in the same field
 * order, so the table, the selection set and both the read and write paths must stay aligned.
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

import type.CreateStartDailyEventInput;
import type.CustomType;
import type.SessionTypeEnum;

/**
 * Both the Data and the wrapped type parameters are Data, so wrapData has nothing to convert;
 * Variables carries the single input argument.
 */
public final class CreateStartDailyEventMutation implements Mutation<CreateStartDailyEventMutation.Data, CreateStartDailyEventMutation.Data, CreateStartDailyEventMutation.Variables> {
  /**
   * The selection set names the same eighteen fields, in the same order, as
   * CreateStartDailyEvent.$responseFields. A field added here is left unread unless it is also
   * added to that table, the constructor, the mapper and the marshaller.
   */
  public static final String OPERATION_DEFINITION = "mutation CreateStartDailyEvent($input: CreateStartDailyEventInput!) {\n"
      + "  createStartDailyEvent(input: $input) {\n"
      + "    __typename\n"
      + "    id\n"
      + "    timestamp\n"
      + "    localTimestamp\n"
      + "    timeslot\n"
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
   * Sent as the request text; it is the operation string as is, with nothing appended.
   */
  public static final String QUERY_DOCUMENT = OPERATION_DEFINITION;

  /**
   * Built once and shared by every instance; the name matches the operation name inside
   * OPERATION_DEFINITION.
   */
  private static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "CreateStartDailyEvent";
    }
  };

  /**
   * Set once in the constructor and returned as is by variables(), so every request from this
   * instance carries the same input.
   */
  private final CreateStartDailyEventMutation.Variables variables;

  /**
   * Rejects a null input before wrapping it, so Variables never holds null and its marshaller can
   * call input.marshaller() without a check.
   */
  public CreateStartDailyEventMutation(@Nonnull CreateStartDailyEventInput input) {
    Utils.checkNotNull(input, "input == null");
    variables = new CreateStartDailyEventMutation.Variables(input);
  }

  @Override
  public String operationId() {
    // A fixed identifier string for this operation; it does not depend on the input, so every
    // instance reports the same value.
    return "26da7d01a31f727aaf3579175fd500fcb70f7f3536865eee11bcf7f2c715852f";
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public CreateStartDailyEventMutation.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<CreateStartDailyEventMutation.Data> responseFieldMapper() {
    // Returns a new mapper on each call; the mapper keeps only a nested field mapper and no state
    // from earlier responses.
    return new CreateStartDailyEventMutation.Data.Mapper();
  }

  @Override
  public CreateStartDailyEventMutation.Data wrapData(CreateStartDailyEventMutation.Data data) {
    // Identity, because the operation's wrapped type is the same Data class.
    return data;
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * An alternative to the constructor; input(...) must be called before build().
   */
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    /**
     * Stays null until input(...) is called, despite the annotation; build() checks it.
     */
    private @Nonnull CreateStartDailyEventInput input;

    Builder() {
    }

    /**
     * Returns this so calls can be chained; a later call replaces the earlier input.
     */
    public Builder input(@Nonnull CreateStartDailyEventInput input) {
      this.input = input;
      return this;
    }

    public CreateStartDailyEventMutation build() {
      // Makes build() fail at once when no input was set, instead of later during the request; the
      // constructor repeats the same check.
      Utils.checkNotNull(input, "input == null");
      return new CreateStartDailyEventMutation(input);
    }
  }

  public static final class Variables extends Operation.Variables {
    /**
     * An insertion-ordered map holding one entry, input; it is transient, so Java serialization of
     * Variables skips it.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    private final @Nonnull CreateStartDailyEventInput input;

    Variables(@Nonnull CreateStartDailyEventInput input) {
      this.input = input;
      // Keeps the map and the field in step, so valueMap() exposes the same object that
      // marshaller() writes.
      this.valueMap.put("input", input);
    }

    public @Nonnull CreateStartDailyEventInput input() {
      return input;
    }

    @Override
    public Map<String, Object> valueMap() {
      // A read-only view: callers cannot add or remove variables through it.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // Writes the input object under the key input, matching the $input variable in
          // OPERATION_DEFINITION; the input's own marshaller writes its fields.
          writer.writeObject("input", input.marshaller());
        }
      };
    }
  }

  public static class Data implements Operation.Data {
    /**
     * Holds one entry for the top-level field. Its argument map sends input as a reference to the
     * variable named input rather than as a literal value. The true flag marks the field as
     * nullable, so the server may return null for it.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("createStartDailyEvent", "createStartDailyEvent", new UnmodifiableMapBuilder<String, Object>(1)
        .put("input", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "input")
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * Null when the server returned no object for the mutation field.
     */
    final @Nullable CreateStartDailyEvent createStartDailyEvent;

    public Data(@Nullable CreateStartDailyEvent createStartDailyEvent) {
      this.createStartDailyEvent = createStartDailyEvent;
    }

    public @Nullable CreateStartDailyEvent createStartDailyEvent() {
      return this.createStartDailyEvent;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // A null object is written as null rather than calling its marshaller.
          writer.writeObject($responseFields[0], createStartDailyEvent != null ? createStartDailyEvent.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      // Computed on the first call and cached; the field is final, so the cached text stays valid.
      // Two threads may both build it at once, and they produce equal strings.
      if ($toString == null) {
        $toString = "Data{"
          + "createStartDailyEvent=" + createStartDailyEvent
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
        // Two Data objects with null results are equal; otherwise the nested objects' equals
        // decides.
        return ((this.createStartDailyEvent == null) ? (that.createStartDailyEvent == null) : this.createStartDailyEvent.equals(that.createStartDailyEvent));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Cached after the first call because the field never changes. The hash starts at 1, is
      // multiplied by 1000003 and is XORed with the field's hash; for a null result that gives
      // 1000003.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (createStartDailyEvent == null) ? 0 : createStartDailyEvent.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Lazy caches for toString and hashCode; volatile makes a value written by one thread visible
     * to other threads that read these fields.
     */
    private volatile String $toString;

    private volatile int $hashCode;

    /**
     * Set only after $hashCode is written, so a thread that sees true also sees the stored hash.
     */
    private volatile boolean $hashCodeMemoized;

    public static final class Mapper implements ResponseFieldMapper<Data> {
      /**
       * Created once per Data.Mapper and reused for every nested object this mapper reads.
       */
      final CreateStartDailyEvent.Mapper createStartDailyEventFieldMapper = new CreateStartDailyEvent.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // The nested read goes through an ObjectReader, so CreateStartDailyEvent.Mapper parses the
        // body of this field with the same reader.
        final CreateStartDailyEvent createStartDailyEvent = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<CreateStartDailyEvent>() {
          @Override
          public CreateStartDailyEvent read(ResponseReader reader) {
            return createStartDailyEventFieldMapper.map(reader);
          }
        });
        return new Data(createStartDailyEvent);
      }
    }
  }

  public static class CreateStartDailyEvent {
    /**
     * marshal and map use the indices of this table directly, for example 0 is __typename, 1 is
     * id, 9 is sessionType, 15 is intensity and 17 is applicationVersion. Only __typename and id
     * pass false for the nullable flag. The id and the three time fields are custom scalars of
     * type ID and AWSDATETIME.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("timestamp", "timestamp", null, true, CustomType.AWSDATETIME, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("localTimestamp", "localTimestamp", null, true, CustomType.AWSDATETIME, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("timeslot", "timeslot", null, true, CustomType.AWSDATETIME, Collections.<ResponseField.Condition>emptyList()),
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

    /**
     * Guaranteed non-null by the constructor; equals and hashCode rely on this and call methods on
     * it without a null check.
     */
    final @Nonnull String __typename;

    final @Nonnull String id;

    /**
     * Custom scalar values are held as plain strings; this class does not parse them.
     */
    final @Nullable String timestamp;

    final @Nullable String localTimestamp;

    final @Nullable String timeslot;

    final @Nullable String userId;

    final @Nullable String treatmentId;

    final @Nullable String deviceId;

    final @Nullable Boolean isTreatmentRunning;

    /**
     * Held as an enum but written and read as its constant name; see marshal and Mapper.
     */
    final @Nullable SessionTypeEnum sessionType;

    final @Nullable String mobileType;

    final @Nullable String mobileUDID;

    final @Nullable Boolean isPMSUser;

    final @Nullable String latitude;

    final @Nullable String longitude;

    /**
     * An Integer rather than an int, so a missing intensity stays null instead of becoming 0.
     */
    final @Nullable Integer intensity;

    final @Nullable String deviceUID;

    final @Nullable String applicationVersion;

    /**
     * Takes every field in the order of $responseFields. Mapper passes the values by position, and
     * most parameters are Strings, so reordering parameters of the same type would silently swap
     * fields.
     */
    public CreateStartDailyEvent(@Nonnull String __typename, @Nonnull String id, @Nullable String timestamp,
        @Nullable String localTimestamp, @Nullable String timeslot, @Nullable String userId,
        @Nullable String treatmentId, @Nullable String deviceId, @Nullable Boolean isTreatmentRunning,
        @Nullable SessionTypeEnum sessionType, @Nullable String mobileType, @Nullable String mobileUDID,
        @Nullable Boolean isPMSUser, @Nullable String latitude, @Nullable String longitude,
        @Nullable Integer intensity, @Nullable String deviceUID, @Nullable String applicationVersion) {
      // A null __typename or id is rejected here, so a response missing either field fails when it
      // is mapped rather than later.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = Utils.checkNotNull(id, "id == null");
      this.timestamp = timestamp;
      this.localTimestamp = localTimestamp;
      this.timeslot = timeslot;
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

    public @Nullable String timeslot() {
      return this.timeslot;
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

    public @Nullable SessionTypeEnum sessionType() {
      return this.sessionType;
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

    public @Nullable String latitude() {
      return this.latitude;
    }

    public @Nullable String longitude() {
      return this.longitude;
    }

    public @Nullable Integer intensity() {
      return this.intensity;
    }

    public @Nullable String deviceUID() {
      return this.deviceUID;
    }

    public @Nullable String applicationVersion() {
      return this.applicationVersion;
    }

    /**
     * Writes each field through its table entry by index; id and the three time fields go through
     * writeCustom because their entries are custom scalar fields.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[2], timestamp);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[3], localTimestamp);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[4], timeslot);
          writer.writeString($responseFields[5], userId);
          writer.writeString($responseFields[6], treatmentId);
          writer.writeString($responseFields[7], deviceId);
          writer.writeBoolean($responseFields[8], isTreatmentRunning);
          // The enum is written as name(), which is the same string valueOf expects when Mapper
          // reads it back.
          writer.writeString($responseFields[9], sessionType != null ? sessionType.name() : null);
          writer.writeString($responseFields[10], mobileType);
          writer.writeString($responseFields[11], mobileUDID);
          writer.writeBoolean($responseFields[12], isPMSUser);
          writer.writeString($responseFields[13], latitude);
          writer.writeString($responseFields[14], longitude);
          writer.writeInt($responseFields[15], intensity);
          writer.writeString($responseFields[16], deviceUID);
          writer.writeString($responseFields[17], applicationVersion);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        // Uses the same lazy caching as Data.toString; null fields print as "null", and
        // sessionType prints through the enum's toString.
        $toString = "CreateStartDailyEvent{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "timestamp=" + timestamp + ", "
          + "localTimestamp=" + localTimestamp + ", "
          + "timeslot=" + timeslot + ", "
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
      if (o instanceof CreateStartDailyEvent) {
        CreateStartDailyEvent that = (CreateStartDailyEvent) o;
        // __typename and id are compared without null checks because the constructor forbids null
        // for them; every nullable field treats two nulls as equal.
        return this.__typename.equals(that.__typename)
         && this.id.equals(that.id)
         && ((this.timestamp == null) ? (that.timestamp == null) : this.timestamp.equals(that.timestamp))
         && ((this.localTimestamp == null) ? (that.localTimestamp == null) : this.localTimestamp.equals(that.localTimestamp))
         && ((this.timeslot == null) ? (that.timeslot == null) : this.timeslot.equals(that.timeslot))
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

    @Override
    public int hashCode() {
      // Each step multiplies by 1000003 and then XORs in one field's hash, in the table's field
      // order, and null fields add 0. The int arithmetic wraps on overflow, so the result can be
      // negative. Equal objects always give equal hashes because equals compares the same eighteen
      // fields.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= this.id.hashCode();
        h *= 1000003;
        h ^= (timestamp == null) ? 0 : timestamp.hashCode();
        h *= 1000003;
        h ^= (localTimestamp == null) ? 0 : localTimestamp.hashCode();
        h *= 1000003;
        h ^= (timeslot == null) ? 0 : timeslot.hashCode();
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
        // The hash is stored before the flag is set, so a thread that sees the flag set reads the
        // finished value.
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public static final class Mapper implements ResponseFieldMapper<CreateStartDailyEvent> {
      @Override
      public CreateStartDailyEvent map(ResponseReader reader) {
        // Reads happen in table order, one call per field; the reader method used for each index
        // must match the ResponseField factory that built that entry.
        final String __typename = reader.readString($responseFields[0]);
        // A custom scalar read; the result is taken as a String, the same as the field it fills.
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String timestamp = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[2]);
        final String localTimestamp = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[3]);
        final String timeslot = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[4]);
        final String userId = reader.readString($responseFields[5]);
        final String treatmentId = reader.readString($responseFields[6]);
        final String deviceId = reader.readString($responseFields[7]);
        final Boolean isTreatmentRunning = reader.readBoolean($responseFields[8]);
        final SessionTypeEnum sessionType;
        String sessionTypeStr = reader.readString($responseFields[9]);
        // valueOf throws IllegalArgumentException when the string matches no SessionTypeEnum
        // constant name, so an unknown session type fails the whole mapping; a null value maps to
        // null.
        sessionType = sessionTypeStr != null ? SessionTypeEnum.valueOf(sessionTypeStr) : null;
        final String mobileType = reader.readString($responseFields[10]);
        final String mobileUDID = reader.readString($responseFields[11]);
        final Boolean isPMSUser = reader.readBoolean($responseFields[12]);
        final String latitude = reader.readString($responseFields[13]);
        final String longitude = reader.readString($responseFields[14]);
        // readInt returns an Integer, so a null intensity is kept rather than unboxed.
        final Integer intensity = reader.readInt($responseFields[15]);
        final String deviceUID = reader.readString($responseFields[16]);
        final String applicationVersion = reader.readString($responseFields[17]);
        // The arguments follow the constructor's parameter order; the constructor then rejects a
        // null __typename or id.
        return new CreateStartDailyEvent(__typename, id, timestamp, localTimestamp, timeslot, userId, treatmentId, deviceId, isTreatmentRunning, sessionType, mobileType, mobileUDID, isPMSUser, latitude, longitude, intensity, deviceUID, applicationVersion);
      }
    }
  }
}
