/*
 * Defines one GraphQL mutation that sends a CreateDeviceReportsEventInput and reads back the
 * created report event as typed Java objects. A caller builds the operation through builder() or
 * the constructor, which wraps the input in Variables; the client serializes the variables with
 * Variables.marshaller() and sends QUERY_DOCUMENT. The response is parsed by Data.Mapper, which
 * hands the nested object to CreateDeviceReportsEvent.Mapper. Both response classes index one
 * static $responseFields array per class, so the declared field order, the mappers and the
 * marshallers must stay aligned. Parsed objects are immutable apart from lazily memoized toString
 * and hashCode values.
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
import java.util.List;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import type.CreateDeviceReportsEventInput;
import type.CustomType;

/**
 * Data serves as both the raw and the wrapped result type, which is why wrapData can return its
 * argument untouched.
 */
public final class CreateDeviceReportsEventMutation implements Mutation<CreateDeviceReportsEventMutation.Data, CreateDeviceReportsEventMutation.Data, CreateDeviceReportsEventMutation.Variables> {
  /**
   * The selection set here lists the same fields, in the same order, that CreateDeviceReportsEvent
   * declares in $responseFields, so adding a field means editing this text, that array, the mapper
   * and the marshaller together.
   */
  public static final String OPERATION_DEFINITION = "mutation CreateDeviceReportsEvent($input: CreateDeviceReportsEventInput!) {\n"
      + "  createDeviceReportsEvent(input: $input) {\n"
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
      + "    reportCode\n"
      + "    parameters\n"
      + "    deviceUID\n"
      + "    applicationVersion\n"
      + "  }\n"
      + "}";

  /**
   * This is the text queryDocument() returns and that is actually sent; it currently matches
   * OPERATION_DEFINITION character for character, so an edit to one should be mirrored in the
   * other.
   */
  public static final String QUERY_DOCUMENT = "mutation CreateDeviceReportsEvent($input: CreateDeviceReportsEventInput!) {\n"
      + "  createDeviceReportsEvent(input: $input) {\n"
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
      + "    reportCode\n"
      + "    parameters\n"
      + "    deviceUID\n"
      + "    applicationVersion\n"
      + "  }\n"
      + "}";

  /**
   * A single shared instance is used for every operation object, since the name is a constant that
   * does not depend on the input.
   */
  private static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "CreateDeviceReportsEvent";
    }
  };

  /**
   * Set once in the constructor and handed out as is by variables(), so every send of this
   * operation object uses the same input.
   */
  private final CreateDeviceReportsEventMutation.Variables variables;

  /**
   * <p>Constructs a new GraphQL mutation operation.</p>
   */
  public CreateDeviceReportsEventMutation(@Nonnull final CreateDeviceReportsEventInput input) {
    // Rejects a null input at construction time, so variables() and the marshaller never have to
    // handle a missing input.
    Utils.checkNotNull(input, "input == null");
    this.variables = new CreateDeviceReportsEventMutation.Variables(input);
  }

  @Override
  public String operationId() {
    // A fixed identifier string returned unchanged for every instance; it does not depend on the
    // input.
    return "58561af2425d208b5ceb380b6a3df105fdcd0ffe67df71f7e7235975993c7c5d";
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public CreateDeviceReportsEventMutation.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<CreateDeviceReportsEventMutation.Data> responseFieldMapper() {
    // A fresh mapper is created for each call; it holds only a nested mapper, so nothing carries
    // over between responses.
    return new CreateDeviceReportsEventMutation.Data.Mapper();
  }

  @Override
  public CreateDeviceReportsEventMutation.Data wrapData(final CreateDeviceReportsEventMutation.Data data) {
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
   * Lets the input be set separately from construction; the package-private constructor means
   * callers outside this package start from builder().
   */
  public static final class Builder {
    /**
     * Starts out null despite the annotation until input(...) is called, which is why build()
     * checks it.
     */
    private @Nonnull CreateDeviceReportsEventInput input;

    Builder() {
    }

    /**
     * Stores the value without checking it; a null here only fails later, when build() is called.
     */
    public Builder input(@Nonnull final CreateDeviceReportsEventInput input) {
      this.input = input;
      return this;
    }

    public CreateDeviceReportsEventMutation build() {
      // Fails fast with the message "input == null" when input(...) was never called or was given
      // null, before the constructor repeats the same check.
      Utils.checkNotNull(input, "input == null");
      return new CreateDeviceReportsEventMutation(input);
    }
  }

  /**
   * Holds the operation's single variable in two forms: the typed field used by the marshaller and
   * a name-keyed map used by valueMap().
   */
  public static final class Variables extends Operation.Variables {
    /**
     * Transient so it is left out of Java serialization; a LinkedHashMap keeps insertion order,
     * though only the "input" key is ever stored.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    private final @Nonnull CreateDeviceReportsEventInput input;

    Variables(@Nonnull final CreateDeviceReportsEventInput input) {
      this.input = input;
      // The key "input" must match the $input variable name in QUERY_DOCUMENT and the variableName
      // in Data.$responseFields.
      this.valueMap.put("input", input);
    }

    public @Nonnull CreateDeviceReportsEventInput input() {
      return input;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Returns a read-only view over the live map, so callers cannot add or remove variables,
      // although the view still reflects the map itself.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // Delegates to the input type's own marshaller, which writes the nested input fields
          // under the "input" key.
          writer.writeObject("input", input.marshaller());
        }
      };
    }
  }

  /**
   * Top-level response object; its only field is the created event, which is null when the server
   * returned no object.
   */
  public static class Data implements Operation.Data {
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("createDeviceReportsEvent", "createDeviceReportsEvent", new UnmodifiableMapBuilder<String, Object>(1)
        .put("input", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "input")
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    final @Nullable CreateDeviceReportsEvent createDeviceReportsEvent;

    /**
     * Memoized string: built on the first toString() call and reused afterwards; volatile makes a
     * string built by one thread visible to others.
     */
    private volatile String $toString;

    /**
     * Cached hash value; meaningful only once $hashCodeMemoized is true.
     */
    private volatile int $hashCode;

    /**
     * A separate flag is needed because a computed hash of 0 is valid and cannot signal "not yet
     * computed".
     */
    private volatile boolean $hashCodeMemoized;

    public Data(@Nullable CreateDeviceReportsEvent createDeviceReportsEvent) {
      this.createDeviceReportsEvent = createDeviceReportsEvent;
    }

    public @Nullable CreateDeviceReportsEvent createDeviceReportsEvent() {
      return this.createDeviceReportsEvent;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes an explicit null for the field when the event is absent, and otherwise
          // delegates to the nested object's marshaller.
          writer.writeObject($responseFields[0], createDeviceReportsEvent != null ? createDeviceReportsEvent.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      // Concurrent first calls may each build the string, but the fields are final, so they all
      // produce the same text and the last write simply wins.
      if ($toString == null) {
        $toString = "Data{"
          + "createDeviceReportsEvent=" + createDeviceReportsEvent
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof CreateDeviceReportsEventMutation.Data) {
        CreateDeviceReportsEventMutation.Data that = (CreateDeviceReportsEventMutation.Data) o;
        // Two Data objects are equal when both events are null or when the events are equal field
        // by field through CreateDeviceReportsEvent.equals.
        return ((this.createDeviceReportsEvent == null) ? (that.createDeviceReportsEvent == null) : this.createDeviceReportsEvent.equals(that.createDeviceReportsEvent));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        // With a null event the result is 1 * 1000003 XOR 0 = 1000003, so every empty Data shares
        // that hash, consistent with equals treating them as equal.
        h *= 1000003;
        h ^= (createDeviceReportsEvent == null) ? 0 : createDeviceReportsEvent.hashCode();
        // The hash is written before the volatile flag, so a thread that sees the flag set also
        // sees the finished hash.
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<CreateDeviceReportsEventMutation.Data> {
      /**
       * One nested mapper is created per Data.Mapper and reused for every response that this
       * mapper parses.
       */
      final CreateDeviceReportsEvent.Mapper createDeviceReportsEventFieldMapper = new CreateDeviceReportsEvent.Mapper();

      @Override
      public CreateDeviceReportsEventMutation.Data map(ResponseReader reader) {
        // The reader calls the ObjectReader only for the nested object's fields, and the resulting
        // value, which may be null, goes straight into Data.
        final CreateDeviceReportsEvent createDeviceReportsEvent = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<CreateDeviceReportsEvent>() {
          @Override
          public CreateDeviceReportsEvent read(ResponseReader reader) {
            return createDeviceReportsEventFieldMapper.map(reader);
          }
        });
        return new CreateDeviceReportsEventMutation.Data(createDeviceReportsEvent);
      }
    }
  }

  /**
   * Immutable view of the created report event; only __typename and id are required, and every
   * other field may be null when the server omits it.
   */
  public static class CreateDeviceReportsEvent {
    /**
     * Positions 0 to 14 are referenced by number in marshaller() and Mapper.map(), so reordering
     * or inserting entries shifts every index after it. The fourth argument is the optional flag:
     * false for __typename and id, true for the rest. Fields built with forCustomType use the ID
     * and AWSDATETIME scalars but are held as plain Strings.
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
      ResponseField.forInt("reportCode", "reportCode", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("parameters", "parameters", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("deviceUID", "deviceUID", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("applicationVersion", "applicationVersion", null, true, Collections.<ResponseField.Condition>emptyList())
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

    final @Nullable Boolean isPMSUser;

    final @Nullable Integer reportCode;

    /**
     * Holds the server's integer list as returned; the list object is stored by reference and is
     * not copied.
     */
    final @Nullable List<Integer> parameters;

    final @Nullable String deviceUID;

    final @Nullable String applicationVersion;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public CreateDeviceReportsEvent(@Nonnull String __typename, @Nonnull String id,
        @Nullable String timestamp, @Nullable String localTimestamp, @Nullable String userId,
        @Nullable String treatmentId, @Nullable String deviceId,
        @Nullable Boolean isTreatmentRunning, @Nullable String mobileType,
        @Nullable String mobileUDID, @Nullable Boolean isPMSUser, @Nullable Integer reportCode,
        @Nullable List<Integer> parameters, @Nullable String deviceUID,
        @Nullable String applicationVersion) {
      // Only __typename and id are null-checked, which matches the two non-optional entries in
      // $responseFields; a response missing either one fails here while it is being mapped.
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
      this.reportCode = reportCode;
      this.parameters = parameters;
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

    public @Nullable Integer reportCode() {
      return this.reportCode;
    }

    public @Nullable List<Integer> parameters() {
      return this.parameters;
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
          // The cast to CustomTypeField is valid because index 1 was built with forCustomType; the
          // same holds for indexes 2 and 3 below.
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
          writer.writeInt($responseFields[11], reportCode);
          // A null list is passed through to the writer; each element is written as an Integer
          // through the ListWriter callback.
          writer.writeList($responseFields[12], parameters, new ResponseWriter.ListWriter() {
            @Override
            public void write(Object value, ResponseWriter.ListItemWriter listItemWriter) {
              // The cast matches the element type of parameters, which only holds Integers when it
              // was filled by Mapper or by a caller passing a List<Integer>.
              listItemWriter.writeInt((Integer) value);
            }
          });
          writer.writeString($responseFields[13], deviceUID);
          writer.writeString($responseFields[14], applicationVersion);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        // Nullable fields print as "null", so a report with only the required fields reads like
        // "CreateDeviceReportsEvent{__typename=..., id=..., timestamp=null, ...}".
        $toString = "CreateDeviceReportsEvent{"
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
          + "reportCode=" + reportCode + ", "
          + "parameters=" + parameters + ", "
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
      if (o instanceof CreateDeviceReportsEvent) {
        CreateDeviceReportsEvent that = (CreateDeviceReportsEvent) o;
        // __typename and id are compared directly because the constructor guarantees they are
        // non-null; every other field counts as equal when both sides are null or both values are
        // equal.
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
         && ((this.reportCode == null) ? (that.reportCode == null) : this.reportCode.equals(that.reportCode))
         && ((this.parameters == null) ? (that.parameters == null) : this.parameters.equals(that.parameters))
         && ((this.deviceUID == null) ? (that.deviceUID == null) : this.deviceUID.equals(that.deviceUID))
         && ((this.applicationVersion == null) ? (that.applicationVersion == null) : this.applicationVersion.equals(that.applicationVersion));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Each field is folded in by multiplying by 1000003 and then XOR-ing in its hash, with int
        // overflow wrapping around, so field order affects the result; a null field contributes 0.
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
        h ^= (reportCode == null) ? 0 : reportCode.hashCode();
        h *= 1000003;
        // The list's hash depends on its elements, so the value stored below stays correct only if
        // the list is not changed after this first call.
        h ^= (parameters == null) ? 0 : parameters.hashCode();
        h *= 1000003;
        h ^= (deviceUID == null) ? 0 : deviceUID.hashCode();
        h *= 1000003;
        h ^= (applicationVersion == null) ? 0 : applicationVersion.hashCode();
        // As in Data.hashCode, the hash is stored before the volatile flag so that other threads
        // never read a half-set value.
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<CreateDeviceReportsEvent> {
      @Override
      public CreateDeviceReportsEvent map(ResponseReader reader) {
        // Each read uses the matching $responseFields entry, and the resulting values are passed
        // positionally to the constructor, which then enforces the non-null __typename and id.
        final String __typename = reader.readString($responseFields[0]);
        // readCustomType is generic, and assigning to String selects the String representation
        // that the client's custom type adapters produce for ID.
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
        final Integer reportCode = reader.readInt($responseFields[11]);
        // The ListReader is invoked once per element and reads each one as an Integer; a missing
        // list stays null.
        final List<Integer> parameters = reader.readList($responseFields[12], new ResponseReader.ListReader<Integer>() {
          @Override
          public Integer read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readInt();
          }
        });
        final String deviceUID = reader.readString($responseFields[13]);
        final String applicationVersion = reader.readString($responseFields[14]);
        return new CreateDeviceReportsEvent(__typename, id, timestamp, localTimestamp, userId, treatmentId, deviceId, isTreatmentRunning, mobileType, mobileUDID, isPMSUser, reportCode, parameters, deviceUID, applicationVersion);
      }
    }
  }
}
