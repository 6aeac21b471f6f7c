/*
 * Defines a GraphQL mutation for the Apollo client that sends one required input object and turns
 * the server's reply into immutable Java objects. A caller builds it with the constructor or with
 * Builder. Both paths null-check the input and store it in Variables, which exposes it as the
 * single variable "input" and writes it through the input type's own marshaller. The client sends
 * QUERY_DOCUMENT with those variables. Data.Mapper reads the root field and hands the nested
 * object to CreatePauseTreatmentEvent.Mapper, which reads fifteen fields by index into
 * $responseFields. The marshallers write the same fields back in the same index order.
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

import type.CreatePauseTreatmentEventInput;
import type.CustomType;

public final class CreatePauseTreatmentEventMutation implements Mutation<CreatePauseTreatmentEventMutation.Data, CreatePauseTreatmentEventMutation.Data, CreatePauseTreatmentEventMutation.Variables> {
  /**
   * The selection set lists the same fifteen fields, in the same order, as
   * CreatePauseTreatmentEvent.$responseFields. Adding or removing a field here needs a matching
   * ResponseField entry, field, constructor parameter, getter and read/write call, or the indexes
   * fall out of step.
   */
  public static final String OPERATION_DEFINITION = "mutation CreatePauseTreatmentEvent($input: CreatePauseTreatmentEventInput!) {\n"
      + "  createPauseTreatmentEvent(input: $input) {\n"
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
      + "    treatmentElapsedTime\n"
      + "    treatementElaspedTime\n"
      + "    deviceUID\n"
      + "    applicationVersion\n"
      + "  }\n"
      + "}";

  /**
   * queryDocument() returns exactly the operation definition, with nothing appended.
   */
  public static final String QUERY_DOCUMENT = OPERATION_DEFINITION;

  /**
   * One shared instance; name() returns the same word that follows "mutation" in
   * OPERATION_DEFINITION.
   */
  private static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "CreatePauseTreatmentEvent";
    }
  };

  /**
   * Set once in the constructor and returned unchanged by variables(), so each mutation instance
   * carries exactly one input.
   */
  private final CreatePauseTreatmentEventMutation.Variables variables;

  /**
   * The null check runs before wrapping, so Variables never receives a null input through this
   * constructor.
   */
  public CreatePauseTreatmentEventMutation(@Nonnull CreatePauseTreatmentEventInput input) {
    Utils.checkNotNull(input, "input == null");
    variables = new CreatePauseTreatmentEventMutation.Variables(input);
  }

  @Override
  public ResponseFieldMapper<Data> responseFieldMapper() {
    // A new mapper on each call; its only field is a nested mapper with no state.
    return new Data.Mapper();
  }

  /**
   * The builder path ends in the same constructor, so the same null check applies there.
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
    // Returns a fixed identifier string that is the same for every instance, whatever input it
    // carries.
    return "a62e611c313b2fbfaab07632b6f9a6ddb78b51fbebaa0ddfb10d7bc0449b8b39";
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public CreatePauseTreatmentEventMutation.Variables variables() {
    return variables;
  }

  @Override
  public Data wrapData(Data data) {
    // The response data and the result share the type Data, so the parsed object is returned as
    // is.
    return data;
  }

  /**
   * Holds the variables sent with the request: exactly one, named "input", which binds to $input
   * in OPERATION_DEFINITION.
   */
  public static final class Variables extends Operation.Variables {
    /**
     * Keyed by GraphQL variable name and kept in insertion order; transient, so Java serialization
     * skips it.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    @Nonnull
    private final CreatePauseTreatmentEventInput input;

    Variables(@Nonnull CreatePauseTreatmentEventInput input) {
      this.input = input;
      // The key must match the $input name in the operation text and the "variableName" in
      // Data.$responseFields.
      this.valueMap.put("input", input);
    }

    @Override
    public Map<String, Object> valueMap() {
      // Read-only view: callers cannot add or remove variables through it.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      // Writes the variable as a nested object under "input" and lets the input type's marshaller
      // write its fields; IOException from the writer propagates to the caller.
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          writer.writeObject("input", input.marshaller());
        }
      };
    }

    @Nonnull
    public CreatePauseTreatmentEventInput input() {
      return input;
    }
  }

  /**
   * Root of the response: one nullable field holding the object that the createPauseTreatmentEvent
   * field returns.
   */
  public static class Data implements Operation.Data {
    /**
     * The root field uses "createPauseTreatmentEvent" as both response name and field name. Its
     * argument map is {input: {kind: Variable, variableName: input}}, which binds the argument to
     * the request variable. The true flag marks the field nullable, and the field has no
     * conditions.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("createPauseTreatmentEvent", "createPauseTreatmentEvent", new UnmodifiableMapBuilder<String, Object>(1)
        .put("input", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "input")
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    @Nullable
    final CreatePauseTreatmentEvent createPauseTreatmentEvent;

    /**
     * Built on the first toString() call. It is volatile so other threads see the cached value.
     * All fields are final, so if two threads race to build it, both build equal strings.
     */
    private volatile String $toString;

    private volatile int $hashCode;

    /**
     * Needed because 0 is a valid hash, so $hashCode alone cannot show whether the value has been
     * computed.
     */
    private volatile boolean $hashCodeMemoized;

    public Data(@Nullable CreatePauseTreatmentEvent createPauseTreatmentEvent) {
      this.createPauseTreatmentEvent = createPauseTreatmentEvent;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Passes null when there is no payload instead of calling marshaller() on a null
          // reference.
          writer.writeObject($responseFields[0], createPauseTreatmentEvent != null ? createPauseTreatmentEvent.marshaller() : null);
        }
      };
    }

    @Nullable
    public CreatePauseTreatmentEvent createPauseTreatmentEvent() {
      return this.createPauseTreatmentEvent;
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "createPauseTreatmentEvent=" + createPauseTreatmentEvent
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
        // Two Data objects are equal when both payloads are null or when the payloads are equal.
        return ((this.createPauseTreatmentEvent == null) ? (that.createPauseTreatmentEvent == null) : this.createPauseTreatmentEvent.equals(that.createPauseTreatmentEvent));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Same multiply-then-XOR scheme as the nested type. Example: with a null payload, h = 1 *
        // 1000003 ^ 0 = 1000003.
        int h = 1;
        h *= 1000003;
        h ^= (createPauseTreatmentEvent == null) ? 0 : createPauseTreatmentEvent.hashCode();
        // The hash is stored before the flag is set. Because both are volatile, a thread that sees
        // the flag as true also sees the stored hash.
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      /**
       * Created once per Data.Mapper and reused on every map() call; it keeps no per-response
       * state.
       */
      final CreatePauseTreatmentEvent.Mapper createPauseTreatmentEventFieldMapper = new CreatePauseTreatmentEvent.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // Reads the root field described by $responseFields[0] and passes the nested reader to the
        // payload mapper.
        final CreatePauseTreatmentEvent createPauseTreatmentEvent = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<CreatePauseTreatmentEvent>() {
          @Override
          public CreatePauseTreatmentEvent read(ResponseReader reader) {
            return createPauseTreatmentEventFieldMapper.map(reader);
          }
        });
        return new Data(createPauseTreatmentEvent);
      }
    }
  }

  /**
   * Immutable value for the object the mutation returns. Its fields are read from and written to
   * the response by position in $responseFields.
   */
  public static class CreatePauseTreatmentEvent {
    /**
     * Index order is the contract: marshaller() writes and Mapper.map() reads positions 0 to 14,
     * so inserting an entry shifts every later index. The boolean marks nullability, and only
     * __typename and id are false. Entries 1 to 3 are custom scalars (ID, AWSDATETIME) held as
     * String.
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
      ResponseField.forInt("treatmentElapsedTime", "treatmentElapsedTime", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("treatementElaspedTime", "treatementElaspedTime", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("deviceUID", "deviceUID", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("applicationVersion", "applicationVersion", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * Required, together with id; the constructor rejects null for either.
     */
    @Nonnull
    final String __typename;

    @Nonnull
    final String id;

    /**
     * The AWSDATETIME value is kept as the raw String from the response and is not parsed here.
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

    /**
     * Boxed so that a missing value can stay null instead of defaulting to false.
     */
    @Nullable
    final Boolean isTreatmentRunning;

    @Nullable
    final String mobileType;

    @Nullable
    final String mobileUDID;

    @Nullable
    final Boolean isPMSUser;

    /**
     * Boxed Integer, so an absent value is null rather than 0.
     */
    @Nullable
    final Integer treatmentElapsedTime;

    @Nullable
    final Integer treatementElaspedTime;

    @Nullable
    final String deviceUID;

    @Nullable
    final String applicationVersion;

    /**
     * Lazily filled caches, with the same scheme as in Data.
     */
    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public CreatePauseTreatmentEvent(@Nonnull String __typename, @Nonnull String id,
        @Nullable String timestamp, @Nullable String localTimestamp, @Nullable String userId,
        @Nullable String treatmentId, @Nullable String deviceId,
        @Nullable Boolean isTreatmentRunning, @Nullable String mobileType,
        @Nullable String mobileUDID, @Nullable Boolean isPMSUser,
        @Nullable Integer treatmentElapsedTime, @Nullable Integer treatementElaspedTime,
        @Nullable String deviceUID, @Nullable String applicationVersion) {
      // checkNotNull returns its argument, which is why the result is assigned directly.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = Utils.checkNotNull(id, "id == null");
      // All other fields are optional and stored exactly as given, null included.
      this.timestamp = timestamp;
      this.localTimestamp = localTimestamp;
      this.userId = userId;
      this.treatmentId = treatmentId;
      this.deviceId = deviceId;
      this.isTreatmentRunning = isTreatmentRunning;
      this.mobileType = mobileType;
      this.mobileUDID = mobileUDID;
      this.isPMSUser = isPMSUser;
      this.treatmentElapsedTime = treatmentElapsedTime;
      this.treatementElaspedTime = treatementElaspedTime;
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
    public Integer treatmentElapsedTime() {
      return this.treatmentElapsedTime;
    }

    @Nullable
    public Integer treatementElaspedTime() {
      return this.treatementElaspedTime;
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
          // Writes in the order of the $responseFields indexes. The casts at 1 to 3 hold because
          // those entries were made with forCustomType, and writeCustom needs a CustomTypeField.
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
          writer.writeInt($responseFields[11], treatmentElapsedTime);
          writer.writeInt($responseFields[12], treatementElaspedTime);
          writer.writeString($responseFields[13], deviceUID);
          writer.writeString($responseFields[14], applicationVersion);
        }
      };
    }

    @Override
    public String toString() {
      // Prints every field, with absent ones shown as "null", and caches the result after the
      // first call.
      if ($toString == null) {
        $toString = "CreatePauseTreatmentEvent{"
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
          + "treatmentElapsedTime=" + treatmentElapsedTime + ", "
          + "treatementElaspedTime=" + treatementElaspedTime + ", "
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
      if (o instanceof CreatePauseTreatmentEvent) {
        CreatePauseTreatmentEvent that = (CreatePauseTreatmentEvent) o;
        // __typename and id are compared directly because the constructor guarantees they are
        // non-null; every other field uses a null-safe comparison.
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
         && ((this.treatmentElapsedTime == null) ? (that.treatmentElapsedTime == null) : this.treatmentElapsedTime.equals(that.treatmentElapsedTime))
         && ((this.treatementElaspedTime == null) ? (that.treatementElaspedTime == null) : this.treatementElaspedTime.equals(that.treatementElaspedTime))
         && ((this.deviceUID == null) ? (that.deviceUID == null) : this.deviceUID.equals(that.deviceUID))
         && ((this.applicationVersion == null) ? (that.applicationVersion == null) : this.applicationVersion.equals(that.applicationVersion));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Each step multiplies by 1000003 and then XORs one field's hash, using 0 for null, in the
        // same field order as equals, so equal objects get equal hashes. Example: the first two
        // steps give ((1 * 1000003) ^ hash(__typename)) * 1000003 ^ hash(id), wrapping on int
        // overflow.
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
        h ^= (treatmentElapsedTime == null) ? 0 : treatmentElapsedTime.hashCode();
        h *= 1000003;
        h ^= (treatementElaspedTime == null) ? 0 : treatementElaspedTime.hashCode();
        h *= 1000003;
        h ^= (deviceUID == null) ? 0 : deviceUID.hashCode();
        h *= 1000003;
        h ^= (applicationVersion == null) ? 0 : applicationVersion.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<CreatePauseTreatmentEvent> {
      @Override
      public CreatePauseTreatmentEvent map(ResponseReader reader) {
        // Reads in index order. A missing __typename or id surfaces when the constructor's
        // checkNotNull runs, not here.
        final String __typename = reader.readString($responseFields[0]);
        // The generic result is assigned to String, so the cast Java inserts fails with
        // ClassCastException if the custom type adapter yields a different class.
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
        final Integer treatmentElapsedTime = reader.readInt($responseFields[11]);
        final Integer treatementElaspedTime = reader.readInt($responseFields[12]);
        final String deviceUID = reader.readString($responseFields[13]);
        final String applicationVersion = reader.readString($responseFields[14]);
        // Arguments must follow the constructor's parameter order. Most are Strings, so swapping
        // two of them would still compile.
        return new CreatePauseTreatmentEvent(__typename, id, timestamp, localTimestamp, userId, treatmentId, deviceId, isTreatmentRunning, mobileType, mobileUDID, isPMSUser, treatmentElapsedTime, treatementElaspedTime, deviceUID, applicationVersion);
      }
    }
  }

  /**
   * Mutable and single-threaded: input stays null until input() is called, and build() checks it.
   */
  public static final class Builder {
    @Nonnull
    private CreatePauseTreatmentEventInput input;

    Builder() {
    }

    public Builder input(@Nonnull CreatePauseTreatmentEventInput input) {
      // Does not check for null; a null input is caught only when build() runs.
      this.input = input;
      return this;
    }

    public CreatePauseTreatmentEventMutation build() {
      // Fails fast if input() was never called or was given null, before the constructor's own
      // check.
      Utils.checkNotNull(input, "input == null");
      return new CreatePauseTreatmentEventMutation(input);
    }
  }
}
