/*
 * Defines one GraphQL mutation that sends a single input object and gets back the created event
 * record, shaped for the Apollo Android runtime. Callers create it with builder() or the
 * constructor, which wrap the input in Variables. The runtime sends queryDocument() together with
 * the marshalled variables. On a response, responseFieldMapper() supplies a Data.Mapper, which
 * reads the root object and passes its fields to CreateOtaEndEvent.Mapper to build immutable value
 * objects. Each response class keeps a static $responseFields array whose index order is shared by
 * its mapper and marshaller and matches the selection set, so those three must change together.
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

import type.CreateOtaEndEventInput;
import type.CustomType;

/**
 * The raw data and the wrapped data are both Data, so wrapData has nothing to convert.
 */
public final class CreateOtaEndEventMutation implements Mutation<CreateOtaEndEventMutation.Data, CreateOtaEndEventMutation.Data, CreateOtaEndEventMutation.Variables> {
  /**
   * Fields are selected in the same order as CreateOtaEndEvent.$responseFields. $input is filled
   * from Variables under the key "input", so renaming the variable here also means renaming it in
   * Variables.valueMap, in its marshaller and in the argument map of Data.$responseFields.
   */
  public static final String OPERATION_DEFINITION = "mutation CreateOtaEndEvent($input: CreateOtaEndEventInput!) {\n"
      + "  createOtaEndEvent(input: $input) {\n"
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
      + "    status\n"
      + "    newFwVersion\n"
      + "    fwBootVersion\n"
      + "    elapsedTime\n"
      + "    deviceUID\n"
      + "    applicationVersion\n"
      + "  }\n"
      + "}";

  /**
   * Same text as the definition, since the operation has no fragment spreads whose definitions
   * would need to be appended.
   */
  public static final String QUERY_DOCUMENT = OPERATION_DEFINITION;

  /**
   * One shared anonymous instance whose name matches the operation name written after the mutation
   * keyword in OPERATION_DEFINITION.
   */
  private static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "CreateOtaEndEvent";
    }
  };

  private final CreateOtaEndEventMutation.Variables variables;

  /**
   * Rejects a null input up front, so every instance holds a non-null variable. builder().build()
   * makes the same check before it calls this constructor.
   */
  public CreateOtaEndEventMutation(@Nonnull CreateOtaEndEventInput input) {
    Utils.checkNotNull(input, "input == null");
    variables = new CreateOtaEndEventMutation.Variables(input);
  }

  @Override
  public String operationId() {
    // Fixed value that does not depend on the input, so every instance of this mutation reports
    // the same id.
    return "bfbd60cafd01b564438b8af6288ddab2677deb1fcd19df2e2e7cd87e3a73dce9";
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public CreateOtaEndEventMutation.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<CreateOtaEndEventMutation.Data> responseFieldMapper() {
    // Returns a new mapper on each call. Its only state is one nested mapper that has no fields,
    // so instances are cheap and do not share data.
    return new CreateOtaEndEventMutation.Data.Mapper();
  }

  @Override
  public CreateOtaEndEventMutation.Data wrapData(CreateOtaEndEventMutation.Data data) {
    // Returns its argument unchanged because the two data type parameters are the same class.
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
   * Collects the input and checks it only in build(). input(null) is accepted, and the failure
   * shows up at build() time, just as it does when build() runs before input() is ever called.
   */
  public static final class Builder {
    private @Nonnull CreateOtaEndEventInput input;

    Builder() {
    }

    public Builder input(@Nonnull CreateOtaEndEventInput input) {
      this.input = input;
      return this;
    }

    public CreateOtaEndEventMutation build() {
      Utils.checkNotNull(input, "input == null");
      return new CreateOtaEndEventMutation(input);
    }
  }

  public static final class Variables extends Operation.Variables {
    private final @Nonnull CreateOtaEndEventInput input;

    /**
     * Filled once in the constructor under the key that $input refers to in the operation text.
     * LinkedHashMap keeps insertion order when the runtime iterates the variables.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(@Nonnull CreateOtaEndEventInput input) {
      this.input = input;
      this.valueMap.put("input", input);
    }

    public @Nonnull CreateOtaEndEventInput input() {
      return input;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Returns a read-only view, so callers cannot add or remove entries. It is still backed by
      // the same map, not a snapshot.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      // Writes the input object under "input" by delegating to the input's own marshaller. The
      // runtime calls this when it serialises the request variables.
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          writer.writeObject("input", input.marshaller());
        }
      };
    }
  }

  public static class Data implements Operation.Data {
    /**
     * Declares the single root field: an object named createOtaEndEvent, nullable (the true flag),
     * with no conditions. Its "input" argument has kind Variable, so the runtime takes its value
     * from the operation variable named "input" rather than a literal.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("createOtaEndEvent", "createOtaEndEvent", new UnmodifiableMapBuilder<String, Object>(1)
        .put("input", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "input")
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * Null when the response carries null for the root field, which the nullable declaration above
     * allows.
     */
    final @Nullable CreateOtaEndEvent createOtaEndEvent;

    /**
     * Cached text. The field it describes is final, so the cache stays valid. Threads that race
     * here just build the same string twice.
     */
    private volatile String $toString;

    private volatile int $hashCode;

    /**
     * Set only after $hashCode is stored. Because both fields are volatile, a thread that reads
     * true also sees the stored hash.
     */
    private volatile boolean $hashCodeMemoized;

    public Data(@Nullable CreateOtaEndEvent createOtaEndEvent) {
      this.createOtaEndEvent = createOtaEndEvent;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes null for the whole object when the event is absent. Otherwise it delegates to
          // the event's marshaller, which writes fields in $responseFields order.
          writer.writeObject($responseFields[0], createOtaEndEvent != null ? createOtaEndEvent.marshaller() : null);
        }
      };
    }

    public @Nullable CreateOtaEndEvent createOtaEndEvent() {
      return this.createOtaEndEvent;
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "createOtaEndEvent=" + createOtaEndEvent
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
        // Null-safe comparison, so two Data instances that both lack an event are equal.
        return ((this.createOtaEndEvent == null) ? (that.createOtaEndEvent == null) : this.createOtaEndEvent.equals(that.createOtaEndEvent));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Worked case: with no event, h = 1 * 1000003 = 1000003, and XOR with 0 leaves 1000003,
      // which is then cached.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (createOtaEndEvent == null) ? 0 : createOtaEndEvent.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<CreateOtaEndEventMutation.Data> {
      /**
       * Created once per Data.Mapper and reused for every read made through that mapper.
       */
      final CreateOtaEndEventMutation.CreateOtaEndEvent.Mapper createOtaEndEventFieldMapper = new CreateOtaEndEventMutation.CreateOtaEndEvent.Mapper();

      @Override
      public CreateOtaEndEventMutation.Data map(ResponseReader reader) {
        // Reads the nested object through the inner mapper. The result, which may be null, becomes
        // the only field of the new Data.
        final CreateOtaEndEventMutation.CreateOtaEndEvent createOtaEndEvent = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<CreateOtaEndEventMutation.CreateOtaEndEvent>() {
          @Override
          public CreateOtaEndEventMutation.CreateOtaEndEvent read(ResponseReader reader) {
            return createOtaEndEventFieldMapper.map(reader);
          }
        });
        return new CreateOtaEndEventMutation.Data(createOtaEndEvent);
      }
    }
  }

  public static class CreateOtaEndEvent {
    /**
     * Index order is relied on by position in marshaller() and Mapper. For example, index 11 is
     * status and index 14 is elapsedTime, both ints, so inserting a field means shifting every
     * later index in both places. Only __typename and id are non-optional (false). id, timestamp
     * and localTimestamp are custom scalars that this class carries as String.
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
      ResponseField.forInt("status", "status", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("newFwVersion", "newFwVersion", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("fwBootVersion", "fwBootVersion", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("elapsedTime", "elapsedTime", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("deviceUID", "deviceUID", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("applicationVersion", "applicationVersion", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * Guaranteed non-null by the constructor check, which equals() and hashCode() rely on to
     * dereference it without a null test.
     */
    final @Nonnull String __typename;

    final @Nonnull String id;

    /**
     * Custom date-time scalar held as the raw String read from the response. This class does not
     * parse it.
     */
    final @Nullable String timestamp;

    final @Nullable String localTimestamp;

    final @Nullable String userId;

    final @Nullable String treatmentId;

    final @Nullable String deviceId;

    final @Nullable Boolean isTreatmentRunning;

    final @Nullable String mobileType;

    final @Nullable String mobileUDID;

    final @Nullable Boolean isPMSUser;

    /**
     * Boxed so that an absent value stays null and is distinct from 0. The same applies to
     * elapsedTime and to the two Boolean fields.
     */
    final @Nullable Integer status;

    final @Nullable String newFwVersion;

    final @Nullable String fwBootVersion;

    final @Nullable Integer elapsedTime;

    final @Nullable String deviceUID;

    final @Nullable String applicationVersion;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public CreateOtaEndEvent(@Nonnull String __typename, @Nonnull String id,
        @Nullable String timestamp, @Nullable String localTimestamp, @Nullable String userId,
        @Nullable String treatmentId, @Nullable String deviceId,
        @Nullable Boolean isTreatmentRunning, @Nullable String mobileType,
        @Nullable String mobileUDID, @Nullable Boolean isPMSUser, @Nullable Integer status,
        @Nullable String newFwVersion, @Nullable String fwBootVersion,
        @Nullable Integer elapsedTime, @Nullable String deviceUID,
        @Nullable String applicationVersion) {
      // Only __typename and id are checked. Every other argument may be null, matching the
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
      this.isPMSUser = isPMSUser;
      this.status = status;
      this.newFwVersion = newFwVersion;
      this.fwBootVersion = fwBootVersion;
      this.elapsedTime = elapsedTime;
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

    public @Nullable Integer status() {
      return this.status;
    }

    public @Nullable String newFwVersion() {
      return this.newFwVersion;
    }

    public @Nullable String fwBootVersion() {
      return this.fwBootVersion;
    }

    public @Nullable Integer elapsedTime() {
      return this.elapsedTime;
    }

    public @Nullable String deviceUID() {
      return this.deviceUID;
    }

    public @Nullable String applicationVersion() {
      return this.applicationVersion;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // writeCustom takes a CustomTypeField, so the entry is cast down from ResponseField. The
          // cast holds only because index 1 was built with forCustomType, and the same applies to
          // indexes 2 and 3.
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
          // A null status is passed straight through, so the writer receives null rather than a
          // default such as 0.
          writer.writeInt($responseFields[11], status);
          writer.writeString($responseFields[12], newFwVersion);
          writer.writeString($responseFields[13], fwBootVersion);
          writer.writeInt($responseFields[14], elapsedTime);
          writer.writeString($responseFields[15], deviceUID);
          writer.writeString($responseFields[16], applicationVersion);
        }
      };
    }

    @Override
    public String toString() {
      // Built once and cached, which is possible because every field is final. Null fields appear
      // as the text "null".
      if ($toString == null) {
        $toString = "CreateOtaEndEvent{"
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
          + "status=" + status + ", "
          + "newFwVersion=" + newFwVersion + ", "
          + "fwBootVersion=" + fwBootVersion + ", "
          + "elapsedTime=" + elapsedTime + ", "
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
      if (o instanceof CreateOtaEndEvent) {
        CreateOtaEndEvent that = (CreateOtaEndEvent) o;
        // __typename and id are compared directly because the constructor guarantees they are
        // non-null. Each remaining field treats two nulls as equal and null versus a value as
        // unequal.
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
         && ((this.status == null) ? (that.status == null) : this.status.equals(that.status))
         && ((this.newFwVersion == null) ? (that.newFwVersion == null) : this.newFwVersion.equals(that.newFwVersion))
         && ((this.fwBootVersion == null) ? (that.fwBootVersion == null) : this.fwBootVersion.equals(that.fwBootVersion))
         && ((this.elapsedTime == null) ? (that.elapsedTime == null) : this.elapsedTime.equals(that.elapsedTime))
         && ((this.deviceUID == null) ? (that.deviceUID == null) : this.deviceUID.equals(that.deviceUID))
         && ((this.applicationVersion == null) ? (that.applicationVersion == null) : this.applicationVersion.equals(that.applicationVersion));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        // Each of the 17 fields multiplies the running value by 1000003 and then XORs in the
        // field's hash, with null counting as 0. Int overflow wraps silently. The multiply comes
        // before every XOR, so the same value in a different field gives a different result. Equal
        // objects produce equal hashes because the same fields as equals() are used.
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
        h ^= (status == null) ? 0 : status.hashCode();
        h *= 1000003;
        h ^= (newFwVersion == null) ? 0 : newFwVersion.hashCode();
        h *= 1000003;
        h ^= (fwBootVersion == null) ? 0 : fwBootVersion.hashCode();
        h *= 1000003;
        h ^= (elapsedTime == null) ? 0 : elapsedTime.hashCode();
        h *= 1000003;
        h ^= (deviceUID == null) ? 0 : deviceUID.hashCode();
        h *= 1000003;
        h ^= (applicationVersion == null) ? 0 : applicationVersion.hashCode();
        $hashCode = h;
        // Set after $hashCode is written, so another thread that sees the flag also sees the
        // finished hash.
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Reads every field by its index in $responseFields and passes them to the constructor. If the
     * response lacks __typename or id, the reader yields null and the constructor's not-null check
     * makes mapping fail.
     */
    public static final class Mapper implements ResponseFieldMapper<CreateOtaEndEventMutation.CreateOtaEndEvent> {
      @Override
      public CreateOtaEndEventMutation.CreateOtaEndEvent map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // readCustomType is generic, and its result is inferred as String from the target variable
        // here. A mismatch with whatever type the reader returns for CustomType.ID would show up
        // as a cast failure.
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
        // Returns a boxed Integer, so a missing status stays null instead of becoming 0.
        final Integer status = reader.readInt($responseFields[11]);
        final String newFwVersion = reader.readString($responseFields[12]);
        final String fwBootVersion = reader.readString($responseFields[13]);
        final Integer elapsedTime = reader.readInt($responseFields[14]);
        final String deviceUID = reader.readString($responseFields[15]);
        final String applicationVersion = reader.readString($responseFields[16]);
        // Arguments follow the constructor's parameter order. Many neighbours are Strings, so
        // swapping two of them would still compile but would store values in the wrong fields.
        return new CreateOtaEndEventMutation.CreateOtaEndEvent(__typename, id, timestamp, localTimestamp, userId, treatmentId, deviceId, isTreatmentRunning, mobileType, mobileUDID, isPMSUser, status, newFwVersion, fwBootVersion, elapsedTime, deviceUID, applicationVersion);
      }
    }
  }
}
