/*
 * Describes a GraphQL subscription that takes one required user id and receives session-start
 * event objects for it, along with the code that turns a response into typed objects and back. The
 * outer class holds the operation text, its name and fixed identifier, and a Variables object
 * built once in the constructor or through Builder. Incoming responses pass through Data.Mapper,
 * which hands the nested object to OnStartSessionEvent.Mapper, and each class's marshaller writes
 * the same fields back through a ResponseWriter. Both value classes index a static $responseFields
 * array, so the field order there must match every read and write. Both value classes also cache
 * their toString text and hash code in volatile fields.
 */
package com.amazonaws.amplify.generated.graphql;

import com.apollographql.apollo.api.InputFieldMarshaller;
import com.apollographql.apollo.api.InputFieldWriter;
import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ResponseFieldMapper;
import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseReader;
import com.apollographql.apollo.api.ResponseWriter;
import com.apollographql.apollo.api.Subscription;
import com.apollographql.apollo.api.internal.UnmodifiableMapBuilder;
import com.apollographql.apollo.api.internal.Utils;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import type.CustomType;
import type.SessionTypeEnum;

public final class OnStartSessionEventSubscription implements Subscription<OnStartSessionEventSubscription.Data, OnStartSessionEventSubscription.Data, OnStartSessionEventSubscription.Variables> {
  /**
   * The selection names the same sixteen fields, in the same order, as
   * OnStartSessionEvent.$responseFields. A field added here also needs a ResponseField entry, a
   * member, a constructor argument, a read and a write, or the mapper will not pick it up.
   */
  public static final String OPERATION_DEFINITION = "subscription OnStartSessionEvent($userId: String!) {\n"
      + "  onStartSessionEvent(userId: $userId) {\n"
      + "    __typename\n"
      + "    id\n"
      + "    timestamp\n"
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
   * queryDocument() returns this alias, so the text it hands out is exactly OPERATION_DEFINITION.
   */
  public static final String QUERY_DOCUMENT = OPERATION_DEFINITION;

  /**
   * One shared anonymous instance is returned by name() on every call, so all instances of this
   * subscription report the same name.
   */
  private static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "OnStartSessionEvent";
    }
  };

  private final OnStartSessionEventSubscription.Variables variables;

  /**
   * Fails fast on a null user id, because the operation text declares $userId as non-null and
   * Variables does no check of its own.
   */
  public OnStartSessionEventSubscription(@Nonnull String userId) {
    Utils.checkNotNull(userId, "userId == null");
    variables = new OnStartSessionEventSubscription.Variables(userId);
  }

  @Override
  public ResponseFieldMapper<OnStartSessionEventSubscription.Data> responseFieldMapper() {
    // A new mapper is returned on each call. It holds a nested mapper field but keeps no state
    // from one response to the next.
    return new OnStartSessionEventSubscription.Data.Mapper();
  }

  /**
   * An alternative to the constructor that sets the variable through a named setter.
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
    // A fixed identifier string, returned unchanged for every instance. It is not computed from
    // the document here, so editing OPERATION_DEFINITION does not change it.
    return "058dd216b46fb45ae59a593fba09e7b6473676e8409e6473d37b2fbc10bbbeda";
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public OnStartSessionEventSubscription.Variables variables() {
    return variables;
  }

  @Override
  public Data wrapData(Data data) {
    // Returns its argument unchanged, because the Subscription type parameters give the raw data
    // and the wrapped result the same Data type.
    return data;
  }

  /**
   * The setter accepts null and the check waits until build(), so a Builder can sit half-filled
   * until then.
   */
  public static final class Builder {
    @Nonnull
    private String userId;

    Builder() {
    }

    public Builder userId(@Nonnull String userId) {
      this.userId = userId;
      return this;
    }

    public OnStartSessionEventSubscription build() {
      // Fails here when userId was never set, since the field starts out null.
      Utils.checkNotNull(userId, "userId == null");
      return new OnStartSessionEventSubscription(userId);
    }
  }

  /**
   * Holds the single operation variable in two forms: a map for valueMap() and a marshaller that
   * writes it out.
   */
  public static final class Variables extends Operation.Variables {
    @Nonnull
    private final String userId;

    /**
     * LinkedHashMap keeps insertion order. Only the constructor fills it, with one entry.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(@Nonnull String userId) {
      this.userId = userId;
      this.valueMap.put("userId", userId);
    }

    @Nonnull
    public String userId() {
      return userId;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Callers get a read-only view, and any attempt to put into it throws
      // UnsupportedOperationException.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // Writes the variable under the same key used in valueMap, which is the name the
          // operation text refers to as $userId.
          writer.writeString("userId", userId);
        }
      };
    }
  }

  /**
   * The top-level response wrapper. Its only field is the subscription's root object.
   */
  public static class Data implements Operation.Data {
    /**
     * Has one entry: the nested object field, whose userId argument is bound to the operation
     * variable userId rather than to a literal. The true flag marks the field optional, so a
     * response may carry null there.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("onStartSessionEvent", "onStartSessionEvent", new UnmodifiableMapBuilder<String, Object>(1)
        .put("userId", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "userId")
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    @Nullable
    final OnStartSessionEvent onStartSessionEvent;

    /**
     * The text is built on the first toString call. Because every field is final, a race between
     * threads at most builds the same string twice, and volatile makes a finished value visible to
     * other threads.
     */
    private volatile String $toString;

    private volatile int $hashCode;

    /**
     * A separate flag is needed because a computed hash of 0 could not otherwise be told apart
     * from a hash not yet computed.
     */
    private volatile boolean $hashCodeMemoized;

    public Data(@Nullable OnStartSessionEvent onStartSessionEvent) {
      this.onStartSessionEvent = onStartSessionEvent;
    }

    @Nullable
    public OnStartSessionEvent onStartSessionEvent() {
      return this.onStartSessionEvent;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // When the event is null, null is written in place of a nested marshaller.
          writer.writeObject($responseFields[0], onStartSessionEvent != null ? onStartSessionEvent.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "onStartSessionEvent=" + onStartSessionEvent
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
        // Null-safe: two Data objects that both hold a null event are equal.
        return (this.onStartSessionEvent == null) ? (that.onStartSessionEvent == null) : this.onStartSessionEvent.equals(that.onStartSessionEvent);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Example: with a null event, h = 1 * 1000003 ^ 0 = 1000003, which is the hash of every
        // such Data.
        int h = 1;
        h *= 1000003;
        h ^= (onStartSessionEvent == null) ? 0 : onStartSessionEvent.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      /**
       * Created once per Data.Mapper and reused for every nested object that mapper reads.
       */
      final OnStartSessionEvent.Mapper onStartSessionEventFieldMapper = new OnStartSessionEvent.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // readObject passes the ObjectReader a reader scoped to the nested object, and all field
        // parsing is delegated to the nested mapper.
        final OnStartSessionEvent onStartSessionEvent = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<OnStartSessionEvent>() {
          @Override
          public OnStartSessionEvent read(ResponseReader reader) {
            return onStartSessionEventFieldMapper.map(reader);
          }
        });
        return new Data(onStartSessionEvent);
      }
    }
  }

  /**
   * An immutable value for one event payload. Instances come from Mapper.map() or from the public
   * constructor.
   */
  public static class OnStartSessionEvent {
    /**
     * marshaller() and Mapper.map() use the indices 0 to 15 directly, so reordering entries here
     * without changing those indices mixes up fields. Only __typename and id carry false, which
     * marks them as required. id and timestamp are declared as the ID and AWSDATETIME custom
     * types.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("timestamp", "timestamp", null, true, CustomType.AWSDATETIME, Collections.<ResponseField.Condition>emptyList()),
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

    /**
     * date-time in AWS format
     */
    @Nullable
    final String timestamp;

    @Nullable
    final String userId;

    @Nullable
    final String treatmentId;

    @Nullable
    final String deviceId;

    @Nullable
    final Boolean isTreatmentRunning;

    /**
     * Held as an enum but carried in the response as a string; marshaller() and Mapper.map()
     * convert between the two.
     */
    @Nullable
    final SessionTypeEnum sessionType;

    @Nullable
    final String mobileType;

    @Nullable
    final String mobileUDID;

    @Nullable
    final Boolean isPMSUser;

    /**
     * Latitude and longitude are kept as strings, exactly as read, with no numeric parsing.
     */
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

    /**
     * Uses the same lazy, volatile caching as Data for the text and the hash.
     */
    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public OnStartSessionEvent(@Nonnull String __typename, @Nonnull String id,
        @Nullable String timestamp, @Nullable String userId, @Nullable String treatmentId,
        @Nullable String deviceId, @Nullable Boolean isTreatmentRunning,
        @Nullable SessionTypeEnum sessionType, @Nullable String mobileType,
        @Nullable String mobileUDID, @Nullable Boolean isPMSUser, @Nullable String latitude,
        @Nullable String longitude, @Nullable Integer intensity, @Nullable String deviceUID,
        @Nullable String applicationVersion) {
      // The two required fields fail here with the given message when they are null. Every other
      // field may be null.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = Utils.checkNotNull(id, "id == null");
      this.timestamp = timestamp;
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

    /**
     * date-time in AWS format
     */
    @Nullable
    public String timestamp() {
      return this.timestamp;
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

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // id and timestamp go through writeCustom with their custom-type fields, so the writer
          // treats them as the ID and AWSDATETIME types rather than as plain strings.
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[2], timestamp);
          writer.writeString($responseFields[3], userId);
          writer.writeString($responseFields[4], treatmentId);
          writer.writeString($responseFields[5], deviceId);
          writer.writeBoolean($responseFields[6], isTreatmentRunning);
          // The enum is written by its constant name, which is the form Mapper.map() passes back
          // into valueOf.
          writer.writeString($responseFields[7], sessionType != null ? sessionType.name() : null);
          writer.writeString($responseFields[8], mobileType);
          writer.writeString($responseFields[9], mobileUDID);
          writer.writeBoolean($responseFields[10], isPMSUser);
          writer.writeString($responseFields[11], latitude);
          writer.writeString($responseFields[12], longitude);
          writer.writeInt($responseFields[13], intensity);
          writer.writeString($responseFields[14], deviceUID);
          writer.writeString($responseFields[15], applicationVersion);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        // Fields appear in declaration order, and sessionType is printed through the enum's
        // toString.
        $toString = "OnStartSessionEvent{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "timestamp=" + timestamp + ", "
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
      if (o instanceof OnStartSessionEvent) {
        OnStartSessionEvent that = (OnStartSessionEvent) o;
        // __typename and id are compared directly because the constructor guarantees they are
        // non-null. All other fields use the null-safe pattern.
        return this.__typename.equals(that.__typename)
         && this.id.equals(that.id)
         && ((this.timestamp == null) ? (that.timestamp == null) : this.timestamp.equals(that.timestamp))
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
      if (!$hashCodeMemoized) {
        // Each step multiplies by 1000003 and then XORs in one field's hash, with null counting as
        // 0. Multiplication overflow wraps, as int arithmetic does in Java.
        int h = 1;
        h *= 1000003;
        // No null check is needed here, unlike the optional fields below, because the constructor
        // rejects a null __typename or id.
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= id.hashCode();
        h *= 1000003;
        h ^= (timestamp == null) ? 0 : timestamp.hashCode();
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
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Stateless. It reads every field by its $responseFields index before constructing anything,
     * so an exception from the reader on any field stops construction.
     */
    public static final class Mapper implements ResponseFieldMapper<OnStartSessionEvent> {
      @Override
      public OnStartSessionEvent map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // The custom-type reads return Object and are cast to String here. A reader that produced
        // another type for ID or AWSDATETIME would make the cast throw ClassCastException.
        final String id = (String) reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String timestamp = (String) reader.readCustomType((ResponseField.CustomTypeField) $responseFields[2]);
        final String userId = reader.readString($responseFields[3]);
        final String treatmentId = reader.readString($responseFields[4]);
        final String deviceId = reader.readString($responseFields[5]);
        final Boolean isTreatmentRunning = reader.readBoolean($responseFields[6]);
        final String sessionTypeValue = reader.readString($responseFields[7]);
        // valueOf needs an exact constant name. A name that is not among SessionTypeEnum's
        // constants throws IllegalArgumentException, and mapping of the whole event stops.
        final SessionTypeEnum sessionType = sessionTypeValue != null ? SessionTypeEnum.valueOf(sessionTypeValue) : null;
        final String mobileType = reader.readString($responseFields[8]);
        final String mobileUDID = reader.readString($responseFields[9]);
        final Boolean isPMSUser = reader.readBoolean($responseFields[10]);
        final String latitude = reader.readString($responseFields[11]);
        final String longitude = reader.readString($responseFields[12]);
        final Integer intensity = reader.readInt($responseFields[13]);
        final String deviceUID = reader.readString($responseFields[14]);
        final String applicationVersion = reader.readString($responseFields[15]);
        // The argument order must match the constructor's parameter list. A missing __typename or
        // id makes the constructor fail.
        return new OnStartSessionEvent(__typename, id, timestamp, userId, treatmentId, deviceId, isTreatmentRunning, sessionType, mobileType, mobileUDID, isPMSUser, latitude, longitude, intensity, deviceUID, applicationVersion);
      }
    }
  }
}
