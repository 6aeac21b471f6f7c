/*
 * Wraps one GraphQL mutation that sends a single RefillRequestEventInput and turns the reply into
 * typed objects. A caller builds the operation through the constructor or Builder, and the input
 * ends up in Variables under the key "input". The client sends queryDocument() with those
 * variables and later hands the response reader to responseFieldMapper(). Data.Mapper reads the
 * one top-level field and passes the nested object to CreateRefillRequestEvent.Mapper, which reads
 * fifteen fields by their index in $responseFields. The marshallers write the same fields back in
 * the same index order, and both result classes cache their toString and hashCode results after
 * the first call.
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

import type.CustomType;
import type.RefillRequestEventInput;

/**
 * Data serves as both the raw and the wrapped result type, which is why wrapData can return its
 * argument unchanged.
 */
public final class CreateRefillRequestEventMutation implements Mutation<CreateRefillRequestEventMutation.Data, CreateRefillRequestEventMutation.Data, CreateRefillRequestEventMutation.Variables> {
  /**
   * The selection set here must stay in step with CreateRefillRequestEvent.$responseFields, its
   * fields, its constructor, its marshaller, equals, hashCode and toString. Adding or removing a
   * field means editing all of them together, or the Mapper will read fields the server was never
   * asked for.
   */
  public static final String OPERATION_DEFINITION = "mutation CreateRefillRequestEvent($input: RefillRequestEventInput!) {\n"
      + "  createRefillRequestEvent(input: $input) {\n"
      + "    __typename\n"
      + "    applicationVersion\n"
      + "    deviceId\n"
      + "    deviceUID\n"
      + "    id\n"
      + "    isPMSUser\n"
      + "    isTreatmentRunning\n"
      + "    mobileType\n"
      + "    mobileUDID\n"
      + "    pharmacy\n"
      + "    refillParam\n"
      + "    timestamp\n"
      + "    localTimestamp\n"
      + "    treatmentId\n"
      + "    userId\n"
      + "  }\n"
      + "}";

  /**
   * Same text as OPERATION_DEFINITION, and queryDocument() returns it.
   */
  public static final String QUERY_DOCUMENT = OPERATION_DEFINITION;

  /**
   * One shared instance is used for every call to name(). The name it returns matches the
   * operation name written in OPERATION_DEFINITION.
   */
  private static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "CreateRefillRequestEvent";
    }
  };

  private final CreateRefillRequestEventMutation.Variables variables;

  /**
   * A null input fails here, before any Variables object is built, so an instance always carries a
   * non-null input.
   */
  public CreateRefillRequestEventMutation(@Nonnull RefillRequestEventInput input) {
    Utils.checkNotNull(input, "input == null");
    variables = new CreateRefillRequestEventMutation.Variables(input);
  }

  @Override
  public String operationId() {
    // The identifier is a fixed string returned as-is. Nothing computes it from QUERY_DOCUMENT at
    // runtime.
    return "57da168185e1fe4c83f0ff24a6ee88c919678c826bc6c77ebfe932cdf8151d74";
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public CreateRefillRequestEventMutation.Data wrapData(CreateRefillRequestEventMutation.Data data) {
    // Returns the same object, because the raw and wrapped types are identical.
    return data;
  }

  @Override
  public CreateRefillRequestEventMutation.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<CreateRefillRequestEventMutation.Data> responseFieldMapper() {
    // Each call builds a new Data.Mapper, which in turn creates its own nested event mapper.
    return new CreateRefillRequestEventMutation.Data.Mapper();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Lets the input be set in any order before build(). The field stays null until input(...) is
   * called.
   */
  public static final class Builder {
    private @Nonnull RefillRequestEventInput input;

    Builder() {
    }

    /**
     * Stores the value without checking it and returns this so calls can be chained. If it is
     * called more than once, the last value wins.
     */
    public Builder input(@Nonnull RefillRequestEventInput input) {
      this.input = input;
      return this;
    }

    /**
     * The null check is deferred to this point, so calling build() without ever calling input(...)
     * throws instead of creating an operation.
     */
    public CreateRefillRequestEventMutation build() {
      Utils.checkNotNull(input, "input == null");
      return new CreateRefillRequestEventMutation(input);
    }
  }

  public static final class Variables extends Operation.Variables {
    /**
     * Holds exactly one entry, added in the constructor. LinkedHashMap keeps insertion order, and
     * transient keeps the map out of Java serialization.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    private final @Nonnull RefillRequestEventInput input;

    Variables(@Nonnull RefillRequestEventInput input) {
      this.input = input;
      // The key "input" must match the $input variable in OPERATION_DEFINITION and the
      // variableName "input" in Data.$responseFields.
      this.valueMap.put("input", input);
    }

    public @Nonnull RefillRequestEventInput input() {
      return input;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Callers get a read-only view, so the map filled in the constructor cannot be changed from
      // outside.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // Delegates to the input object's own marshaller and writes the result as a nested
          // object named "input".
          writer.writeObject("input", input.marshaller());
        }
      };
    }
  }

  public static class Data implements Operation.Data {
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("createRefillRequestEvent", "createRefillRequestEvent", new UnmodifiableMapBuilder<String, Object>(1)
        .put("input", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "input")
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * Null when the response carries no object for this field.
     */
    final @Nullable CreateRefillRequestEvent createRefillRequestEvent;

    /**
     * Built lazily on the first toString() call. Because the field is volatile, other threads see
     * the cached string; two threads racing may each build it, but they produce equal strings.
     */
    private volatile String $toString;

    private volatile int $hashCode;

    /**
     * Set only after $hashCode has been written, so a reader that sees true also sees the stored
     * hash.
     */
    private volatile boolean $hashCodeMemoized;

    public Data(@Nullable CreateRefillRequestEvent createRefillRequestEvent) {
      this.createRefillRequestEvent = createRefillRequestEvent;
    }

    /**
     * Create new refill request event
     */
    public @Nullable CreateRefillRequestEvent createRefillRequestEvent() {
      return this.createRefillRequestEvent;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes null when there is no nested object; otherwise the nested object's marshaller
          // writes its fields.
          writer.writeObject($responseFields[0], createRefillRequestEvent != null ? createRefillRequestEvent.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "createRefillRequestEvent=" + createRefillRequestEvent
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
        // Two Data objects are equal when both nested objects are null or when the nested objects
        // are equal.
        return ((this.createRefillRequestEvent == null) ? (that.createRefillRequestEvent == null) : this.createRefillRequestEvent.equals(that.createRefillRequestEvent));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Computed once and then cached. With a null nested object, h = 1 * 1000003 ^ 0 = 1000003.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (createRefillRequestEvent == null) ? 0 : createRefillRequestEvent.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      /**
       * Created once per Data.Mapper and reused for every map call on that mapper.
       */
      final CreateRefillRequestEvent.Mapper createRefillRequestEventFieldMapper = new CreateRefillRequestEvent.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // The anonymous ObjectReader receives a reader positioned on the nested object and hands
        // it to the shared event mapper.
        final CreateRefillRequestEvent createRefillRequestEvent = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<CreateRefillRequestEvent>() {
          @Override
          public CreateRefillRequestEvent read(ResponseReader reader) {
            return createRefillRequestEventFieldMapper.map(reader);
          }
        });
        return new Data(createRefillRequestEvent);
      }
    }
  }

  /**
   * Refill Request Event Object
   */
  public static class CreateRefillRequestEvent {
    /**
     * The index order of this array is a contract. The marshaller and the Mapper address entries 0
     * to 14 by position, so inserting an entry shifts every later index. The false flag on
     * __typename and id marks them required. Entries 4, 11 and 12 are custom-type fields, which is
     * why they are cast to CustomTypeField when read and written.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("applicationVersion", "applicationVersion", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("deviceId", "deviceId", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("deviceUID", "deviceUID", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("isPMSUser", "isPMSUser", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("isTreatmentRunning", "isTreatmentRunning", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("mobileType", "mobileType", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("mobileUDID", "mobileUDID", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("pharmacy", "pharmacy", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("refillParam", "refillParam", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("timestamp", "timestamp", null, true, CustomType.AWSDATETIME, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("localTimestamp", "localTimestamp", null, true, CustomType.AWSDATETIME, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("treatmentId", "treatmentId", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("userId", "userId", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * __typename and id are the only non-null fields, and the constructor enforces this.
     */
    final @Nonnull String __typename;

    final @Nullable String applicationVersion;

    final @Nullable String deviceId;

    final @Nullable String deviceUID;

    final @Nonnull String id;

    final @Nullable Boolean isPMSUser;

    final @Nullable Boolean isTreatmentRunning;

    final @Nullable String mobileType;

    final @Nullable String mobileUDID;

    final @Nullable String pharmacy;

    final @Nullable String refillParam;

    /**
     * Kept as the raw String even though the field is declared with the AWSDATETIME custom type.
     * This class does no date parsing.
     */
    final @Nullable String timestamp;

    final @Nullable String localTimestamp;

    final @Nullable String treatmentId;

    final @Nullable String userId;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public CreateRefillRequestEvent(@Nonnull String __typename, @Nullable String applicationVersion,
        @Nullable String deviceId, @Nullable String deviceUID, @Nonnull String id,
        @Nullable Boolean isPMSUser, @Nullable Boolean isTreatmentRunning,
        @Nullable String mobileType, @Nullable String mobileUDID, @Nullable String pharmacy,
        @Nullable String refillParam, @Nullable String timestamp, @Nullable String localTimestamp,
        @Nullable String treatmentId, @Nullable String userId) {
      // Utils.checkNotNull returns its argument, so validation and assignment happen in one step.
      // A null value throws before the object is finished.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.applicationVersion = applicationVersion;
      this.deviceId = deviceId;
      this.deviceUID = deviceUID;
      // A null id also throws at this point.
      this.id = Utils.checkNotNull(id, "id == null");
      this.isPMSUser = isPMSUser;
      this.isTreatmentRunning = isTreatmentRunning;
      this.mobileType = mobileType;
      this.mobileUDID = mobileUDID;
      this.pharmacy = pharmacy;
      this.refillParam = refillParam;
      this.timestamp = timestamp;
      this.localTimestamp = localTimestamp;
      this.treatmentId = treatmentId;
      this.userId = userId;
    }

    public @Nonnull String __typename() {
      return this.__typename;
    }

    /**
     * App Version
     */
    public @Nullable String applicationVersion() {
      return this.applicationVersion;
    }

    /**
     * Device Id
     */
    public @Nullable String deviceId() {
      return this.deviceId;
    }

    /**
     * Device UID
     */
    public @Nullable String deviceUID() {
      return this.deviceUID;
    }

    /**
     * Unique Identifier
     */
    public @Nonnull String id() {
      return this.id;
    }

    /**
     * PMS User
     */
    public @Nullable Boolean isPMSUser() {
      return this.isPMSUser;
    }

    /**
     * specifies if there is a treatment running
     */
    public @Nullable Boolean isTreatmentRunning() {
      return this.isTreatmentRunning;
    }

    /**
     * Mobile type
     */
    public @Nullable String mobileType() {
      return this.mobileType;
    }

    /**
     * Mobile UDID
     */
    public @Nullable String mobileUDID() {
      return this.mobileUDID;
    }

    /**
     * Pharmacy
     */
    public @Nullable String pharmacy() {
      return this.pharmacy;
    }

    /**
     * Refill param
     */
    public @Nullable String refillParam() {
      return this.refillParam;
    }

    /**
     * Timestamp
     */
    public @Nullable String timestamp() {
      return this.timestamp;
    }

    /**
     * LocalTimestamp
     */
    public @Nullable String localTimestamp() {
      return this.localTimestamp;
    }

    /**
     * Treatment Id
     */
    public @Nullable String treatmentId() {
      return this.treatmentId;
    }

    /**
     * User ID
     */
    public @Nullable String userId() {
      return this.userId;
    }

    /**
     * Writes every field in $responseFields index order using the writer method that matches each
     * field's declared kind.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], applicationVersion);
          writer.writeString($responseFields[2], deviceId);
          writer.writeString($responseFields[3], deviceUID);
          // The cast holds because entry 4 was created with forCustomType. Entries 11 and 12 rely
          // on the same fact.
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[4], id);
          writer.writeBoolean($responseFields[5], isPMSUser);
          writer.writeBoolean($responseFields[6], isTreatmentRunning);
          writer.writeString($responseFields[7], mobileType);
          writer.writeString($responseFields[8], mobileUDID);
          writer.writeString($responseFields[9], pharmacy);
          writer.writeString($responseFields[10], refillParam);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[11], timestamp);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[12], localTimestamp);
          writer.writeString($responseFields[13], treatmentId);
          writer.writeString($responseFields[14], userId);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        // Null fields show up as the text "null". The result is cached after the first call.
        $toString = "CreateRefillRequestEvent{"
          + "__typename=" + __typename + ", "
          + "applicationVersion=" + applicationVersion + ", "
          + "deviceId=" + deviceId + ", "
          + "deviceUID=" + deviceUID + ", "
          + "id=" + id + ", "
          + "isPMSUser=" + isPMSUser + ", "
          + "isTreatmentRunning=" + isTreatmentRunning + ", "
          + "mobileType=" + mobileType + ", "
          + "mobileUDID=" + mobileUDID + ", "
          + "pharmacy=" + pharmacy + ", "
          + "refillParam=" + refillParam + ", "
          + "timestamp=" + timestamp + ", "
          + "localTimestamp=" + localTimestamp + ", "
          + "treatmentId=" + treatmentId + ", "
          + "userId=" + userId
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof CreateRefillRequestEvent) {
        CreateRefillRequestEvent that = (CreateRefillRequestEvent) o;
        // __typename and id are compared directly because the constructor guarantees they are
        // non-null. Every other field uses a null-aware comparison.
        return this.__typename.equals(that.__typename)
         && ((this.applicationVersion == null) ? (that.applicationVersion == null) : this.applicationVersion.equals(that.applicationVersion))
         && ((this.deviceId == null) ? (that.deviceId == null) : this.deviceId.equals(that.deviceId))
         && ((this.deviceUID == null) ? (that.deviceUID == null) : this.deviceUID.equals(that.deviceUID))
         && this.id.equals(that.id)
         && ((this.isPMSUser == null) ? (that.isPMSUser == null) : this.isPMSUser.equals(that.isPMSUser))
         && ((this.isTreatmentRunning == null) ? (that.isTreatmentRunning == null) : this.isTreatmentRunning.equals(that.isTreatmentRunning))
         && ((this.mobileType == null) ? (that.mobileType == null) : this.mobileType.equals(that.mobileType))
         && ((this.mobileUDID == null) ? (that.mobileUDID == null) : this.mobileUDID.equals(that.mobileUDID))
         && ((this.pharmacy == null) ? (that.pharmacy == null) : this.pharmacy.equals(that.pharmacy))
         && ((this.refillParam == null) ? (that.refillParam == null) : this.refillParam.equals(that.refillParam))
         && ((this.timestamp == null) ? (that.timestamp == null) : this.timestamp.equals(that.timestamp))
         && ((this.localTimestamp == null) ? (that.localTimestamp == null) : this.localTimestamp.equals(that.localTimestamp))
         && ((this.treatmentId == null) ? (that.treatmentId == null) : this.treatmentId.equals(that.treatmentId))
         && ((this.userId == null) ? (that.userId == null) : this.userId.equals(that.userId));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // For each field in declaration order, the hash multiplies by 1000003 and then XORs in the
      // field's hash, and a null field contributes 0. For example, after __typename, h = 1000003 ^
      // __typename.hashCode(). A later isPMSUser of Boolean.TRUE XORs in 1231 after that step's
      // multiplication.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (applicationVersion == null) ? 0 : applicationVersion.hashCode();
        h *= 1000003;
        h ^= (deviceId == null) ? 0 : deviceId.hashCode();
        h *= 1000003;
        h ^= (deviceUID == null) ? 0 : deviceUID.hashCode();
        h *= 1000003;
        h ^= id.hashCode();
        h *= 1000003;
        h ^= (isPMSUser == null) ? 0 : isPMSUser.hashCode();
        h *= 1000003;
        h ^= (isTreatmentRunning == null) ? 0 : isTreatmentRunning.hashCode();
        h *= 1000003;
        h ^= (mobileType == null) ? 0 : mobileType.hashCode();
        h *= 1000003;
        h ^= (mobileUDID == null) ? 0 : mobileUDID.hashCode();
        h *= 1000003;
        h ^= (pharmacy == null) ? 0 : pharmacy.hashCode();
        h *= 1000003;
        h ^= (refillParam == null) ? 0 : refillParam.hashCode();
        h *= 1000003;
        h ^= (timestamp == null) ? 0 : timestamp.hashCode();
        h *= 1000003;
        h ^= (localTimestamp == null) ? 0 : localTimestamp.hashCode();
        h *= 1000003;
        h ^= (treatmentId == null) ? 0 : treatmentId.hashCode();
        h *= 1000003;
        h ^= (userId == null) ? 0 : userId.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<CreateRefillRequestEvent> {
      @Override
      public CreateRefillRequestEvent map(ResponseReader reader) {
        // Reads each field by the same index the marshaller writes. If __typename or id comes back
        // null, the constructor call at the end throws.
        final String __typename = reader.readString($responseFields[0]);
        final String applicationVersion = reader.readString($responseFields[1]);
        final String deviceId = reader.readString($responseFields[2]);
        final String deviceUID = reader.readString($responseFields[3]);
        // Reads entry 4 as a custom type. The value is assigned to a String, just like the two
        // timestamp fields.
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[4]);
        final Boolean isPMSUser = reader.readBoolean($responseFields[5]);
        final Boolean isTreatmentRunning = reader.readBoolean($responseFields[6]);
        final String mobileType = reader.readString($responseFields[7]);
        final String mobileUDID = reader.readString($responseFields[8]);
        final String pharmacy = reader.readString($responseFields[9]);
        final String refillParam = reader.readString($responseFields[10]);
        final String timestamp = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[11]);
        final String localTimestamp = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[12]);
        final String treatmentId = reader.readString($responseFields[13]);
        final String userId = reader.readString($responseFields[14]);
        // Arguments must follow the constructor's parameter order. Most of them are Strings, so
        // swapping two of them would still compile and silently put values in the wrong fields.
        return new CreateRefillRequestEvent(__typename, applicationVersion, deviceId, deviceUID, id, isPMSUser, isTreatmentRunning, mobileType, mobileUDID, pharmacy, refillParam, timestamp, localTimestamp, treatmentId, userId);
      }
    }
  }
}
