/*
 * Defines a GraphQL mutation that sends one ApplicationStartEventInput and reads back the record
 * the server creates. A caller builds it with builder() or the constructor, which wraps the input
 * in Variables. Variables then exposes the input as a map and as a marshaller that writes it under
 * the name "input". The response is parsed by Data.Mapper, which hands the nested object to
 * CreateApplicationStartEvent.Mapper. That mapper reads fields by position from the static
 * $responseFields array, and marshaller() writes them back in the same positions. Both value
 * classes are immutable and lazily cache their toString and hashCode results.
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

import type.ApplicationStartEventInput;
import type.CustomType;

public final class CreateApplicationStartEventMutation implements Mutation<CreateApplicationStartEventMutation.Data, CreateApplicationStartEventMutation.Data, CreateApplicationStartEventMutation.Variables> {
  /**
   * The selection set requests fourteen fields in the same order as
   * CreateApplicationStartEvent.$responseFields. Adding or removing a field here means changing
   * that array, the constructor, the mapper and the marshaller together, so that what is requested
   * and what is read stay in step.
   */
  public static final String OPERATION_DEFINITION = "mutation CreateApplicationStartEvent($input: ApplicationStartEventInput!) {\n"
      + "  createApplicationStartEvent(input: $input) {\n"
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
      + "    startType\n"
      + "  }\n"
      + "}";

  /**
   * Same text as OPERATION_DEFINITION; queryDocument() returns this alias.
   */
  public static final String QUERY_DOCUMENT = OPERATION_DEFINITION;

  /**
   * One shared instance, returned by name() for every mutation object.
   */
  private static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "CreateApplicationStartEvent";
    }
  };

  /**
   * Assigned once in the constructor, so a mutation's input cannot be replaced after construction.
   */
  private final CreateApplicationStartEventMutation.Variables variables;

  public CreateApplicationStartEventMutation(
      @Nonnull ApplicationStartEventInput input) {
    	// Fails fast with the message "input == null" before any Variables object exists, so even
    	// callers that skip the builder cannot create a mutation without input.
    	Utils.checkNotNull(input, "input == null");
    variables = new CreateApplicationStartEventMutation.Variables(input);
  }

  @Override
  public ResponseFieldMapper<CreateApplicationStartEventMutation.Data> responseFieldMapper() {
    // A new mapper per call; it keeps only a nested mapper and no per-response state.
    return new CreateApplicationStartEventMutation.Data.Mapper();
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  @Override
  public String operationId() {
    // Returned unchanged. Nothing here computes it from QUERY_DOCUMENT, so editing the operation
    // text does not change this value.
    return "96d649b8bc5f39bdb3ae223e9897131393817c90b6ae68dcde19d722dc39dbe1";
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public CreateApplicationStartEventMutation.Variables variables() {
    return variables;
  }

  @Override
  public CreateApplicationStartEventMutation.Data wrapData(CreateApplicationStartEventMutation.Data data) {
    // Data is both the raw and the wrapped data type, so the value passes through untouched.
    return data;
  }

  /**
   * Holds the single operation variable and exposes it in two forms: a name-to-value map and a
   * marshaller that serialises it.
   */
  public static final class Variables extends Operation.Variables {
    @Nonnull
    private final ApplicationStartEventInput input;

    /**
     * Transient, so it is left out of Java serialisation. Insertion order is kept, though it only
     * ever holds the one "input" entry.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(@Nonnull ApplicationStartEventInput input) {
      this.input = input;
      // The key must match the $input variable name declared in OPERATION_DEFINITION.
      this.valueMap.put("input", input);
    }

    @Override
    public Map<String, Object> valueMap() {
      // Read-only view: callers cannot add or remove entries.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // Delegates to the input object's own marshaller, using the same "input" name that
          // valueMap uses.
          writer.writeObject("input", input.marshaller());
        }
      };
    }

    @Nonnull
    public ApplicationStartEventInput input() {
      return input;
    }
  }

  /**
   * Top-level response holder; its only content is the possibly null result of the
   * createApplicationStartEvent field.
   */
  public static class Data implements Operation.Data {
    /**
     * One entry whose argument map {input: {kind: Variable, variableName: input}} binds the
     * field's input argument to the $input variable. The true flag marks the field as nullable.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("createApplicationStartEvent", "createApplicationStartEvent", new UnmodifiableMapBuilder<String, Object>(1)
        .put("input", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "input")
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    @Nullable
    final CreateApplicationStartEvent createApplicationStartEvent;

    /**
     * Lazily built string cache; volatile so other threads see the assigned value.
     */
    private volatile String $toString;

    private volatile int $hashCode;

    /**
     * Flag guarding $hashCode. A race may compute the hash twice, but every run gives the same
     * number because all fields are final.
     */
    private volatile boolean $hashCodeMemoized;

    public Data(@Nullable CreateApplicationStartEvent createApplicationStartEvent) {
      this.createApplicationStartEvent = createApplicationStartEvent;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes null when there is no result, otherwise the nested object's own marshaller
          // output.
          writer.writeObject($responseFields[0], createApplicationStartEvent != null ? createApplicationStartEvent.marshaller() : null);
        }
      };
    }

    @Nullable
    public CreateApplicationStartEvent createApplicationStartEvent() {
      return this.createApplicationStartEvent;
    }

    @Override
    public String toString() {
      // Built once and reused, which is sound only because createApplicationStartEvent is final
      // and its class is itself immutable.
      if ($toString == null) {
        $toString = "Data{"
          + "createApplicationStartEvent=" + createApplicationStartEvent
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
        // Null-safe: two Data objects that both hold a null result are equal.
        return ((this.createApplicationStartEvent == null) ? (that.createApplicationStartEvent == null) : this.createApplicationStartEvent.equals(that.createApplicationStartEvent));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Only one field is mixed in, so a null result gives 1 × 1000003 XOR 0 = 1000003.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (createApplicationStartEvent == null) ? 0 : createApplicationStartEvent.hashCode();
        // The hash is stored before the volatile flag is set, so a thread that reads the flag as
        // true also sees the stored hash.
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      /**
       * Created once per Data.Mapper and reused for every map call.
       */
      final CreateApplicationStartEvent.Mapper createApplicationStartEventFieldMapper = new CreateApplicationStartEvent.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // The nested parsing is handed to the field mapper, and the result, possibly null, is
        // passed straight to the Data constructor.
        final CreateApplicationStartEvent createApplicationStartEvent = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<CreateApplicationStartEvent>() {
          @Override
          public CreateApplicationStartEvent read(ResponseReader reader) {
            return createApplicationStartEventFieldMapper.map(reader);
          }
        });
        return new Data(createApplicationStartEvent);
      }
    }
  }

  /**
   * Immutable copy of the created event as returned by the server. Only __typename and id are
   * required; all other fields may be null.
   */
  public static class CreateApplicationStartEvent {
    /**
     * Indexes 0–13 are used positionally by marshaller() and Mapper.map(), so entries must not be
     * reordered on their own. Only the first two have nullable set to false. Indexes 1–3 are
     * custom scalars (ID and AWSDATETIME) but are still stored as String here.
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
      ResponseField.forString("deviceUID", "deviceUID", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("startType", "startType", null, true, Collections.<ResponseField.Condition>emptyList())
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

    @Nullable
    final String mobileType;

    @Nullable
    final String mobileUDID;

    @Nullable
    final String applicationVersion;

    @Nullable
    final Boolean isPMSUser;

    @Nullable
    final String deviceUID;

    @Nullable
    final Integer startType;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    /**
     * Parameter order follows $responseFields; only the first two arguments are checked for null.
     */
    public CreateApplicationStartEvent(@Nonnull String __typename, @Nonnull String id,
        @Nullable String timestamp, @Nullable String localTimestamp, @Nullable String userId,
        @Nullable String treatmentId, @Nullable String deviceId,
        @Nullable Boolean isTreatmentRunning, @Nullable String mobileType,
        @Nullable String mobileUDID, @Nullable String applicationVersion,
        @Nullable Boolean isPMSUser, @Nullable String deviceUID, @Nullable Integer startType) {
      	// A response lacking __typename or id cannot yield an object; construction fails with the
      	// named message.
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
        this.startType = startType;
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
    public String applicationVersion() {
      return this.applicationVersion;
    }

    @Nullable
    public Boolean isPMSUser() {
      return this.isPMSUser;
    }

    @Nullable
    public String deviceUID() {
      return this.deviceUID;
    }

    @Nullable
    public Integer startType() {
      return this.startType;
    }

    /**
     * Mirror image of Mapper.map(): writes each field at the same index it is read from.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // The cast is needed because writeCustom takes a CustomTypeField. Only indexes 1–3 were
          // created with forCustomType, so casting any other index would fail at runtime.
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
          // startType is an Integer, so a null value is passed to writeInt without unboxing.
          writer.writeInt($responseFields[13], startType);
        }
      };
    }

    @Override
    public String toString() {
      // Cached after the first call; safe to reuse because every field is final.
      if ($toString == null) {
        $toString = "CreateApplicationStartEvent{"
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
          + "deviceUID=" + deviceUID + ", "
          + "startType=" + startType
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof CreateApplicationStartEvent) {
        CreateApplicationStartEvent that = (CreateApplicationStartEvent) o;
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
         && ((this.applicationVersion == null) ? (that.applicationVersion == null) : this.applicationVersion.equals(that.applicationVersion))
         && ((this.isPMSUser == null) ? (that.isPMSUser == null) : this.isPMSUser.equals(that.isPMSUser))
         && ((this.deviceUID == null) ? (that.deviceUID == null) : this.deviceUID.equals(that.deviceUID))
         && ((this.startType == null) ? (that.startType == null) : this.startType.equals(that.startType));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Each field is folded in by multiplying by 1000003 and then XOR-ing its hash, with int
      // overflow wrapping silently. For example, once __typename and id are mixed in, a null field
      // just multiplies by 1000003 and XORs 0, so field position still affects the result.
      if (!$hashCodeMemoized) {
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
        h *= 1000003;
        h ^= (startType == null) ? 0 : startType.hashCode();
        $hashCode = h;
        // The volatile flag is set after $hashCode is stored, so readers that see true also get
        // the computed value.
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<CreateApplicationStartEvent> {
      @Override
      public CreateApplicationStartEvent map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String timestamp = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[2]);
        final String localTimestamp = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[3]);
        final String userId = reader.readString($responseFields[4]);
        final String treatmentId = reader.readString($responseFields[5]);
        final String deviceId = reader.readString($responseFields[6]);
        final Boolean isTreatmentRunning = reader.readBoolean($responseFields[7]);
        final String mobileType = reader.readString($responseFields[8]);
        final String mobileUDID = reader.readString($responseFields[9]);
        final String applicationVersion = reader.readString($responseFields[10]);
        final Boolean isPMSUser = reader.readBoolean($responseFields[11]);
        final String deviceUID = reader.readString($responseFields[12]);
        final Integer startType = reader.readInt($responseFields[13]);
        // Arguments are matched to the constructor by position, not name. Swapping two String
        // values here would still compile but would store values in the wrong fields.
        return new CreateApplicationStartEvent(__typename, id, timestamp, localTimestamp, userId, treatmentId, deviceId, isTreatmentRunning, mobileType, mobileUDID, applicationVersion, isPMSUser, deviceUID, startType);
      }
    }
  }

  /**
   * Collects the input before constructing the mutation; a single Builder can be reused, and each
   * build() creates a new mutation.
   */
  public static final class Builder {
    @Nonnull
    private ApplicationStartEventInput input;

    Builder() {
    }

    public Builder input(@Nonnull ApplicationStartEventInput input) {
      this.input = input;
      return this;
    }

    public CreateApplicationStartEventMutation build() {
      // Fails if input() was never called or was given null, before the constructor repeats the
      // same check.
      Utils.checkNotNull(input, "input == null");
      return new CreateApplicationStartEventMutation(input);
    }
  }
}
