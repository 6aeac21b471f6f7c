/*
 * Defines a GraphQL mutation that sends one ApplicationLogoutEventInput and turns the server's
 * reply into immutable value objects for the Apollo client. A caller creates the mutation through
 * the constructor or through Builder. Both reject a null input and wrap it in Variables, which
 * exposes it as the single "input" variable, both as a map and through a marshaller that writes
 * the input object. After sending OPERATION_DEFINITION with those variables, the client gets a
 * Data.Mapper from responseFieldMapper. That mapper reads the createApplicationLogoutEvent object
 * field and hands its thirteen fields to CreateApplicationLogoutEvent.Mapper. Each value class
 * caches its toString and hashCode after the first call, which works because every field it reads
 * is final.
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

import type.ApplicationLogoutEventInput;
import type.CustomType;

/**
 * Data is used as both the raw and the wrapped result type, which is why wrapData can hand back
 * its argument unchanged.
 */
public final class CreateApplicationLogoutEventMutation implements Mutation<CreateApplicationLogoutEventMutation.Data, CreateApplicationLogoutEventMutation.Data, CreateApplicationLogoutEventMutation.Variables> {
  /**
   * The selection set asks for the same fields, in the same order, as
   * CreateApplicationLogoutEvent.$responseFields. A field added here must also be added there and
   * to that class's Mapper and marshaller, or it will never be read into the value object.
   */
  public static final String OPERATION_DEFINITION = "mutation CreateApplicationLogoutEvent($input: ApplicationLogoutEventInput!) {\n"
      + "  createApplicationLogoutEvent(input: $input) {\n"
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
      + "    applicationVersion\n"
      + "    isPMSUser\n"
      + "    deviceUID\n"
      + "  }\n"
      + "}";

  /**
   * Same text as OPERATION_DEFINITION, and it is what queryDocument returns to the client.
   */
  public static final String QUERY_DOCUMENT = OPERATION_DEFINITION;

  /**
   * One shared instance returned by name() on every call; its string matches the operation name
   * declared in OPERATION_DEFINITION.
   */
  private static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "CreateApplicationLogoutEvent";
    }
  };

  /**
   * Built once in the constructor and never replaced, so variables() returns the same object on
   * every call.
   */
  private final CreateApplicationLogoutEventMutation.Variables variables;

  /**
   * Fails at construction on a null input through Utils.checkNotNull, so a Variables object never
   * holds null.
   */
  public CreateApplicationLogoutEventMutation(@Nonnull ApplicationLogoutEventInput input) {
    Utils.checkNotNull(input, "input == null");
    variables = new CreateApplicationLogoutEventMutation.Variables(input);
  }

  @Override
  public String operationId() {
    // Returns a fixed identifier string that does not depend on the variables passed in.
    return "09aa626190cfd5ad0b96686b0f42174ed0f7e625b2df6dc653f3ad3e2656c61d";
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public CreateApplicationLogoutEventMutation.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<Data> responseFieldMapper() {
    // Creates a new mapper on each call; the mapper keeps no per-response state, only a reusable
    // nested mapper.
    return new Data.Mapper();
  }

  @Override
  public CreateApplicationLogoutEventMutation.Data wrapData(CreateApplicationLogoutEventMutation.Data data) {
    // Returns the argument itself, since the data type and the wrapped type are the same class.
    return data;
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Mutable builder whose input stays null until input(...) is called; the setter accepts any
   * value, so the null check happens only in build().
   */
  public static final class Builder {
    private @Nonnull ApplicationLogoutEventInput input;

    Builder() {
    }

    public Builder input(@Nonnull ApplicationLogoutEventInput input) {
      this.input = input;
      return this;
    }

    /**
     * Example: builder().build() with no input(...) call fails in checkNotNull with the message
     * "input == null" before any mutation is created.
     */
    public CreateApplicationLogoutEventMutation build() {
      Utils.checkNotNull(input, "input == null");
      return new CreateApplicationLogoutEventMutation(input);
    }
  }

  public static final class Variables extends Operation.Variables {
    private final @Nonnull ApplicationLogoutEventInput input;

    /**
     * Filled once in the constructor with the single key "input". It is transient, so
     * serialization skips it, and a LinkedHashMap keeps the insertion order.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(@Nonnull ApplicationLogoutEventInput input) {
      this.input = input;
      this.valueMap.put("input", input);
    }

    public @Nonnull ApplicationLogoutEventInput input() {
      return input;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Returns a read-only view over the internal map, so callers cannot add or remove variables;
      // the input object inside is the same reference the constructor received.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // Writes the input under the key "input" to match $input in OPERATION_DEFINITION; the
          // input's own marshaller supplies its nested fields.
          writer.writeObject("input", input.marshaller());
        }
      };
    }
  }

  public static class Data implements Operation.Data {
    /**
     * Holds a single entry for the createApplicationLogoutEvent object. Its argument "input" is
     * bound to the variable named "input" through kind "Variable", and the true flag marks the
     * field as optional, so a null result is allowed.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("createApplicationLogoutEvent", "createApplicationLogoutEvent", new UnmodifiableMapBuilder<String, Object>(1)
        .put("input", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "input")
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    final @Nullable CreateApplicationLogoutEvent createApplicationLogoutEvent;

    /**
     * Caches for toString and hashCode. They are volatile so a value computed on one thread is
     * visible to others; two threads racing may each compute it, which gives the same result
     * because the fields are final.
     */
    private volatile String $toString;

    private volatile int $hashCode;

    /**
     * A separate flag is needed because a computed hash of 0 could not be told apart from "not yet
     * computed". It is written after $hashCode, so a reader that sees true also sees the stored
     * hash.
     */
    private volatile boolean $hashCodeMemoized;

    public Data(@Nullable CreateApplicationLogoutEvent createApplicationLogoutEvent) {
      this.createApplicationLogoutEvent = createApplicationLogoutEvent;
    }

    /**
     * Create a log event for the application logout
     */
    public @Nullable CreateApplicationLogoutEvent createApplicationLogoutEvent() {
      return this.createApplicationLogoutEvent;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes null for the field when there is no event; otherwise the event's own marshaller
          // writes its fields.
          writer.writeObject($responseFields[0], createApplicationLogoutEvent != null ? createApplicationLogoutEvent.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      // Built only on the first call and reused after that; it embeds the nested event's own
      // toString output.
      if ($toString == null) {
        $toString = "Data{"
          + "createApplicationLogoutEvent=" + createApplicationLogoutEvent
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
        // Two Data objects are equal when both events are null or when the events are equal by
        // value.
        return ((this.createApplicationLogoutEvent == null) ? (that.createApplicationLogoutEvent == null) : this.createApplicationLogoutEvent.equals(that.createApplicationLogoutEvent));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Starts at 1, multiplies by 1000003, then XORs in the event's hash, with a null event
        // adding 0; an empty Data therefore hashes to 1000003.
        int h = 1;
        h *= 1000003;
        h ^= (createApplicationLogoutEvent == null) ? 0 : createApplicationLogoutEvent.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      /**
       * Created once per Data.Mapper and reused for every nested read that mapper performs.
       */
      final CreateApplicationLogoutEvent.Mapper createApplicationLogoutEventFieldMapper = new CreateApplicationLogoutEvent.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // Reading the nested object is handed to the event mapper through an ObjectReader
        // callback; the result may be null because the field is declared optional.
        final CreateApplicationLogoutEvent createApplicationLogoutEvent = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<CreateApplicationLogoutEvent>() {
          @Override
          public CreateApplicationLogoutEvent read(ResponseReader reader) {
            return createApplicationLogoutEventFieldMapper.map(reader);
          }
        });
        return new Data(createApplicationLogoutEvent);
      }
    }
  }

  public static class CreateApplicationLogoutEvent {
    /**
     * The marshaller and Mapper look entries up by position: 0 is __typename, 1 is id, 2 and 3 are
     * the AWSDATETIME custom types, 7 and 11 are booleans, and the rest are strings. Only
     * __typename and id pass false, so only they are required. A new field has to be appended here
     * and to both index-based methods at the same position.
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
      ResponseField.forString("applicationVersion", "applicationVersion", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("isPMSUser", "isPMSUser", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("deviceUID", "deviceUID", null, true, Collections.<ResponseField.Condition>emptyList())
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

    final @Nullable String applicationVersion;

    final @Nullable Boolean isPMSUser;

    final @Nullable String deviceUID;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public CreateApplicationLogoutEvent(@Nonnull String __typename, @Nonnull String id,
        @Nullable String timestamp, @Nullable String localTimestamp, @Nullable String userId,
        @Nullable String treatmentId, @Nullable String deviceId, @Nullable Boolean isTreatmentRunning,
        @Nullable String mobileType, @Nullable String mobileUDID,
        @Nullable String applicationVersion, @Nullable Boolean isPMSUser,
        @Nullable String deviceUID) {
      // Only __typename and id are checked; the other eleven fields may be null, matching the
      // optional flags in $responseFields.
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
      this.applicationVersion = applicationVersion;
      this.isPMSUser = isPMSUser;
      this.deviceUID = deviceUID;
    }

    public @Nonnull String __typename() {
      return this.__typename;
    }

    /**
     * The unique identifier
     */
    public @Nonnull String id() {
      return this.id;
    }

    /**
     * The event timestamp
     */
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

    /**
     * True if a treatment is running
     */
    public @Nullable Boolean isTreatmentRunning() {
      return this.isTreatmentRunning;
    }

    public @Nullable String mobileType() {
      return this.mobileType;
    }

    public @Nullable String mobileUDID() {
      return this.mobileUDID;
    }

    public @Nullable String applicationVersion() {
      return this.applicationVersion;
    }

    /**
     * True if this is a PMS user
     */
    public @Nullable Boolean isPMSUser() {
      return this.isPMSUser;
    }

    public @Nullable String deviceUID() {
      return this.deviceUID;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // id and both timestamps are written as custom types, so these casts rely on entries 1
          // to 3 being built with forCustomType.
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[2], timestamp);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[3], localTimestamp);
          writer.writeString($responseFields[4], userId);
          writer.writeString($responseFields[5], treatmentId);
          writer.writeString($responseFields[6], deviceId);
          writer.writeBoolean($responseFields[7], isTreatmentRunning);
          writer.writeString($responseFields[8], mobileType);
          writer.writeString($responseFields[9], mobileUDID);
          writer.writeString($responseFields[10], applicationVersion);
          writer.writeBoolean($responseFields[11], isPMSUser);
          writer.writeString($responseFields[12], deviceUID);
        }
      };
    }

    @Override
    public String toString() {
      // Built once on the first call from all thirteen fields and reused afterwards; a null field
      // prints as "null".
      if ($toString == null) {
        $toString = "CreateApplicationLogoutEvent{"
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
          + "applicationVersion=" + applicationVersion + ", "
          + "isPMSUser=" + isPMSUser + ", "
          + "deviceUID=" + deviceUID
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof CreateApplicationLogoutEvent) {
        CreateApplicationLogoutEvent that = (CreateApplicationLogoutEvent) o;
        // __typename and id are dereferenced without a null check because the constructor rejects
        // null for them. Every other field counts as equal when both sides are null.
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
         && ((this.applicationVersion == null) ? (that.applicationVersion == null) : this.applicationVersion.equals(that.applicationVersion))
         && ((this.isPMSUser == null) ? (that.isPMSUser == null) : this.isPMSUser.equals(that.isPMSUser))
         && ((this.deviceUID == null) ? (that.deviceUID == null) : this.deviceUID.equals(that.deviceUID));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Applies the same scheme as Data.hashCode to all thirteen fields in declaration order:
        // multiply by 1000003, then XOR in the field's hash, using 0 for a null field. Integer
        // overflow simply wraps around.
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
        h ^= (applicationVersion == null) ? 0 : applicationVersion.hashCode();
        h *= 1000003;
        h ^= (isPMSUser == null) ? 0 : isPMSUser.hashCode();
        h *= 1000003;
        h ^= (deviceUID == null) ? 0 : deviceUID.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<CreateApplicationLogoutEvent> {
      @Override
      public CreateApplicationLogoutEvent map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // readCustomType returns Object, so the value is cast to String here; a value of any other
        // type would throw ClassCastException at this line.
        final String id = (String) reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String timestamp = (String) reader.readCustomType((ResponseField.CustomTypeField) $responseFields[2]);
        final String localTimestamp = (String) reader.readCustomType((ResponseField.CustomTypeField) $responseFields[3]);
        final String userId = reader.readString($responseFields[4]);
        final String treatmentId = reader.readString($responseFields[5]);
        final String deviceId = reader.readString($responseFields[6]);
        final Boolean isTreatmentRunning = reader.readBoolean($responseFields[7]);
        final String mobileType = reader.readString($responseFields[8]);
        final String mobileUDID = reader.readString($responseFields[9]);
        final String applicationVersion = reader.readString($responseFields[10]);
        final Boolean isPMSUser = reader.readBoolean($responseFields[11]);
        final String deviceUID = reader.readString($responseFields[12]);
        // Arguments follow the constructor's order. If the response lacks __typename or id, the
        // constructor throws, even though the reader returned null without error.
        return new CreateApplicationLogoutEvent(__typename, id, timestamp, localTimestamp, userId, treatmentId, deviceId, isTreatmentRunning, mobileType, mobileUDID, applicationVersion, isPMSUser, deviceUID);
      }
    }
  }
}
