/*
 * Defines a GraphQL mutation that sends one UserAnalyticsEventInput as the variable "input" and
 * turns the server's createUserAnalyticsEvent result into immutable Java objects. A caller builds
 * the operation through the constructor or the Builder, and both reject a null input; Variables
 * holds that input and writes it out under the same "input" name that the query text declares. For
 * the response, responseFieldMapper hands out Data.Mapper, which reads the single top-level field
 * and passes the nested object to CreateUserAnalyticsEvent.Mapper to read fourteen fields in the
 * order of its $responseFields array. The marshaller methods write the same fields back in that
 * same order, and both value classes cache toString and hashCode after their first call.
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
import type.UserAnalyticsEventInput;

/**
 * Both the data and the wrapped-data type parameters are Data, which is why wrapData can hand its
 * argument back unchanged.
 */
public final class CreateUserAnalyticsEventMutation implements Mutation<CreateUserAnalyticsEventMutation.Data, CreateUserAnalyticsEventMutation.Data, CreateUserAnalyticsEventMutation.Variables> {
  /**
   * Each field selected here is matched by name to an entry in
   * CreateUserAnalyticsEvent.$responseFields; a field added only to this text has no entry there,
   * so the Mapper never reads it.
   */
  public static final String OPERATION_DEFINITION = "mutation CreateUserAnalyticsEvent($input: UserAnalyticsEventInput!) {\n"
      + "  createUserAnalyticsEvent(input: $input) {\n"
      + "    __typename\n"
      + "    analyticsCode\n"
      + "    analyticsText\n"
      + "    applicationVersion\n"
      + "    deviceId\n"
      + "    deviceUID\n"
      + "    isPMSUser\n"
      + "    isTreatmentRunning\n"
      + "    mobileType\n"
      + "    mobileUDID\n"
      + "    timestamp\n"
      + "    localTimestamp\n"
      + "    treatmentElapsedTime\n"
      + "    treatmentId\n"
      + "  }\n"
      + "}";

  /**
   * The document sent is the operation text alone; queryDocument returns this constant.
   */
  public static final String QUERY_DOCUMENT = OPERATION_DEFINITION;

  /**
   * The name must match the one after "mutation" in OPERATION_DEFINITION so both describe the same
   * operation.
   */
  private static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "CreateUserAnalyticsEvent";
    }
  };

  /**
   * Set once in the constructor and never reassigned, so variables() always returns the same
   * instance.
   */
  private final CreateUserAnalyticsEventMutation.Variables variables;

  public CreateUserAnalyticsEventMutation(@Nonnull UserAnalyticsEventInput input) {
    // Rejecting null here means Variables and its marshaller can use input without further checks.
    Utils.checkNotNull(input, "input == null");
    variables = new CreateUserAnalyticsEventMutation.Variables(input);
  }

  @Override
  public String operationId() {
    // A fixed string returned as the operation id; it is not computed from OPERATION_DEFINITION
    // here, so editing the query text does not change it.
    return "83857cdf7c6ab50b0d7bab6baa3b197c065f4311b387138bc48f79c8501463e8";
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public CreateUserAnalyticsEventMutation.Data wrapData(CreateUserAnalyticsEventMutation.Data data) {
    // No conversion is needed because the mapped Data is already the type callers receive.
    return data;
  }

  @Override
  public CreateUserAnalyticsEventMutation.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<CreateUserAnalyticsEventMutation.Data> responseFieldMapper() {
    // Each call builds a fresh mapper, which in turn creates its own nested
    // CreateUserAnalyticsEvent.Mapper.
    return new CreateUserAnalyticsEventMutation.Data.Mapper();
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * Collects the input step by step; input stays null until input() is called, and build() checks
   * it before constructing the mutation.
   */
  public static final class Builder {
    private @Nonnull UserAnalyticsEventInput input;

    /**
     * Package-private, so code outside this package gets a Builder through builder().
     */
    Builder() {
    }

    /**
     * Accepts null without complaint; the check is deferred to build().
     */
    public Builder input(@Nonnull UserAnalyticsEventInput input) {
      this.input = input;
      return this;
    }

    public CreateUserAnalyticsEventMutation build() {
      Utils.checkNotNull(input, "input == null");
      return new CreateUserAnalyticsEventMutation(input);
    }
  }

  /**
   * Holds the operation's variables in two forms: a name-to-value map and a marshaller that
   * serializes them.
   */
  public static final class Variables extends Operation.Variables {
    /**
     * Transient and insertion-ordered; after construction it holds exactly one entry, keyed
     * "input".
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    private final @Nonnull UserAnalyticsEventInput input;

    Variables(@Nonnull UserAnalyticsEventInput input) {
      this.input = input;
      // The key must equal the $input variable name declared in OPERATION_DEFINITION.
      this.valueMap.put("input", input);
    }

    public @Nonnull UserAnalyticsEventInput input() {
      return input;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Callers get a read-only view, so the single entry cannot be replaced or removed through
      // it.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // Delegates the input's own fields to its marshaller, nested under the "input" key
          // expected by the query.
          writer.writeObject("input", input.marshaller());
        }
      };
    }
  }

  public static class Data implements Operation.Data {
    /**
     * One nullable object field whose "input" argument is a variable reference to the operation's
     * $input rather than a literal value.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("createUserAnalyticsEvent", "createUserAnalyticsEvent", new UnmodifiableMapBuilder<String, Object>(1)
        .put("input", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "input")
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * Null when the response carries no createUserAnalyticsEvent object.
     */
    final @Nullable CreateUserAnalyticsEvent createUserAnalyticsEvent;

    /**
     * Built lazily on first toString; concurrent first calls may each build it, but the results
     * are equal because all fields are final.
     */
    private volatile String $toString;

    private volatile int $hashCode;

    /**
     * Kept separate from $hashCode because 0 is a legitimate hash and cannot serve as the "not yet
     * computed" marker.
     */
    private volatile boolean $hashCodeMemoized;

    public Data(@Nullable CreateUserAnalyticsEvent createUserAnalyticsEvent) {
      this.createUserAnalyticsEvent = createUserAnalyticsEvent;
    }

    public @Nullable CreateUserAnalyticsEvent createUserAnalyticsEvent() {
      return this.createUserAnalyticsEvent;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes null for the field when no nested object was mapped, instead of calling a
          // marshaller on null.
          writer.writeObject($responseFields[0], createUserAnalyticsEvent != null ? createUserAnalyticsEvent.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "createUserAnalyticsEvent=" + createUserAnalyticsEvent
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof CreateUserAnalyticsEventMutation.Data) {
        CreateUserAnalyticsEventMutation.Data that = (CreateUserAnalyticsEventMutation.Data) o;
        // Two Data objects are equal when both nested objects are null or when the nested objects
        // are equal.
        return ((this.createUserAnalyticsEvent == null) ? (that.createUserAnalyticsEvent == null) : this.createUserAnalyticsEvent.equals(that.createUserAnalyticsEvent));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Starts at 1 and multiplies by 1000003 before mixing in the field; with a null nested
        // object the result is 1 * 1000003 ^ 0 = 1000003.
        int h = 1;
        h *= 1000003;
        h ^= (createUserAnalyticsEvent == null) ? 0 : createUserAnalyticsEvent.hashCode();
        // The hash is stored before the volatile flag is set, so any thread that sees the flag
        // true also sees the stored value.
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      /**
       * Created once per Data.Mapper and reused for every map call.
       */
      final CreateUserAnalyticsEvent.Mapper createUserAnalyticsEventFieldMapper = new CreateUserAnalyticsEvent.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // Reads the top-level field described by $responseFields[0] and hands the nested reader to
        // the child mapper.
        final CreateUserAnalyticsEvent createUserAnalyticsEvent = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<CreateUserAnalyticsEvent>() {
          @Override
          public CreateUserAnalyticsEvent read(ResponseReader reader) {
            return createUserAnalyticsEventFieldMapper.map(reader);
          }
        });
        return new Data(createUserAnalyticsEvent);
      }
    }
  }

  /**
   * Immutable holder for the fields the server returns for the created analytics event.
   */
  public static class CreateUserAnalyticsEvent {
    /**
     * The index of each entry is the contract shared by marshaller() and Mapper.map; only
     * __typename is marked non-optional, and the two timestamps are AWSDATETIME custom types.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("analyticsCode", "analyticsCode", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("analyticsText", "analyticsText", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("applicationVersion", "applicationVersion", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("deviceId", "deviceId", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("deviceUID", "deviceUID", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("isPMSUser", "isPMSUser", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("isTreatmentRunning", "isTreatmentRunning", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("mobileType", "mobileType", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("mobileUDID", "mobileUDID", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("timestamp", "timestamp", null, true, CustomType.AWSDATETIME, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("localTimestamp", "localTimestamp", null, true, CustomType.AWSDATETIME, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("treatmentElapsedTime", "treatmentElapsedTime", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("treatmentId", "treatmentId", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * The only field the constructor requires to be non-null.
     */
    final @Nonnull String __typename;

    final @Nullable Integer analyticsCode;

    final @Nullable String analyticsText;

    final @Nullable String applicationVersion;

    final @Nullable String deviceId;

    final @Nullable String deviceUID;

    final @Nullable Boolean isPMSUser;

    final @Nullable Boolean isTreatmentRunning;

    final @Nullable String mobileType;

    final @Nullable String mobileUDID;

    /**
     * Stored as a String even though the response field is an AWSDATETIME custom type.
     */
    final @Nullable String timestamp;

    final @Nullable String localTimestamp;

    final @Nullable Integer treatmentElapsedTime;

    final @Nullable String treatmentId;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public CreateUserAnalyticsEvent(@Nonnull String __typename, @Nullable Integer analyticsCode,
        @Nullable String analyticsText, @Nullable String applicationVersion,
        @Nullable String deviceId, @Nullable String deviceUID, @Nullable Boolean isPMSUser,
        @Nullable Boolean isTreatmentRunning, @Nullable String mobileType,
        @Nullable String mobileUDID, @Nullable String timestamp, @Nullable String localTimestamp,
        @Nullable Integer treatmentElapsedTime, @Nullable String treatmentId) {
      // Only __typename is checked; every other field may be null.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.analyticsCode = analyticsCode;
      this.analyticsText = analyticsText;
      this.applicationVersion = applicationVersion;
      this.deviceId = deviceId;
      this.deviceUID = deviceUID;
      this.isPMSUser = isPMSUser;
      this.isTreatmentRunning = isTreatmentRunning;
      this.mobileType = mobileType;
      this.mobileUDID = mobileUDID;
      this.timestamp = timestamp;
      this.localTimestamp = localTimestamp;
      this.treatmentElapsedTime = treatmentElapsedTime;
      this.treatmentId = treatmentId;
    }

    public @Nonnull String __typename() {
      return this.__typename;
    }

    public @Nullable Integer analyticsCode() {
      return this.analyticsCode;
    }

    public @Nullable String analyticsText() {
      return this.analyticsText;
    }

    public @Nullable String applicationVersion() {
      return this.applicationVersion;
    }

    public @Nullable String deviceId() {
      return this.deviceId;
    }

    public @Nullable String deviceUID() {
      return this.deviceUID;
    }

    public @Nullable Boolean isPMSUser() {
      return this.isPMSUser;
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

    public @Nullable String timestamp() {
      return this.timestamp;
    }

    public @Nullable String localTimestamp() {
      return this.localTimestamp;
    }

    public @Nullable Integer treatmentElapsedTime() {
      return this.treatmentElapsedTime;
    }

    public @Nullable String treatmentId() {
      return this.treatmentId;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Each write uses the entry at the same index the Mapper reads from, so reordering
          // $responseFields would pair values with the wrong field names.
          writer.writeString($responseFields[0], __typename);
          writer.writeInt($responseFields[1], analyticsCode);
          writer.writeString($responseFields[2], analyticsText);
          writer.writeString($responseFields[3], applicationVersion);
          writer.writeString($responseFields[4], deviceId);
          writer.writeString($responseFields[5], deviceUID);
          writer.writeBoolean($responseFields[6], isPMSUser);
          writer.writeBoolean($responseFields[7], isTreatmentRunning);
          writer.writeString($responseFields[8], mobileType);
          writer.writeString($responseFields[9], mobileUDID);
          // The cast is needed because writeCustom takes a CustomTypeField, and entries 10 and 11
          // were built with forCustomType.
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[10], timestamp);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[11], localTimestamp);
          writer.writeInt($responseFields[12], treatmentElapsedTime);
          writer.writeString($responseFields[13], treatmentId);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "CreateUserAnalyticsEvent{"
          + "__typename=" + __typename + ", "
          + "analyticsCode=" + analyticsCode + ", "
          + "analyticsText=" + analyticsText + ", "
          + "applicationVersion=" + applicationVersion + ", "
          + "deviceId=" + deviceId + ", "
          + "deviceUID=" + deviceUID + ", "
          + "isPMSUser=" + isPMSUser + ", "
          + "isTreatmentRunning=" + isTreatmentRunning + ", "
          + "mobileType=" + mobileType + ", "
          + "mobileUDID=" + mobileUDID + ", "
          + "timestamp=" + timestamp + ", "
          + "localTimestamp=" + localTimestamp + ", "
          + "treatmentElapsedTime=" + treatmentElapsedTime + ", "
          + "treatmentId=" + treatmentId
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof CreateUserAnalyticsEvent) {
        CreateUserAnalyticsEvent that = (CreateUserAnalyticsEvent) o;
        // __typename is compared directly since the constructor guarantees it is non-null; every
        // other field uses a null-safe comparison.
        return this.__typename.equals(that.__typename)
         && ((this.analyticsCode == null) ? (that.analyticsCode == null) : this.analyticsCode.equals(that.analyticsCode))
         && ((this.analyticsText == null) ? (that.analyticsText == null) : this.analyticsText.equals(that.analyticsText))
         && ((this.applicationVersion == null) ? (that.applicationVersion == null) : this.applicationVersion.equals(that.applicationVersion))
         && ((this.deviceId == null) ? (that.deviceId == null) : this.deviceId.equals(that.deviceId))
         && ((this.deviceUID == null) ? (that.deviceUID == null) : this.deviceUID.equals(that.deviceUID))
         && ((this.isPMSUser == null) ? (that.isPMSUser == null) : this.isPMSUser.equals(that.isPMSUser))
         && ((this.isTreatmentRunning == null) ? (that.isTreatmentRunning == null) : this.isTreatmentRunning.equals(that.isTreatmentRunning))
         && ((this.mobileType == null) ? (that.mobileType == null) : this.mobileType.equals(that.mobileType))
         && ((this.mobileUDID == null) ? (that.mobileUDID == null) : this.mobileUDID.equals(that.mobileUDID))
         && ((this.timestamp == null) ? (that.timestamp == null) : this.timestamp.equals(that.timestamp))
         && ((this.localTimestamp == null) ? (that.localTimestamp == null) : this.localTimestamp.equals(that.localTimestamp))
         && ((this.treatmentElapsedTime == null) ? (that.treatmentElapsedTime == null) : this.treatmentElapsedTime.equals(that.treatmentElapsedTime))
         && ((this.treatmentId == null) ? (that.treatmentId == null) : this.treatmentId.equals(that.treatmentId));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Mixes all fourteen fields in declaration order by multiplying by 1000003 and then
        // XOR-ing each field's hash, with null counting as 0; int overflow simply wraps. After the
        // __typename step h is 1000003 ^ __typename.hashCode().
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (analyticsCode == null) ? 0 : analyticsCode.hashCode();
        h *= 1000003;
        h ^= (analyticsText == null) ? 0 : analyticsText.hashCode();
        h *= 1000003;
        h ^= (applicationVersion == null) ? 0 : applicationVersion.hashCode();
        h *= 1000003;
        h ^= (deviceId == null) ? 0 : deviceId.hashCode();
        h *= 1000003;
        h ^= (deviceUID == null) ? 0 : deviceUID.hashCode();
        h *= 1000003;
        h ^= (isPMSUser == null) ? 0 : isPMSUser.hashCode();
        h *= 1000003;
        h ^= (isTreatmentRunning == null) ? 0 : isTreatmentRunning.hashCode();
        h *= 1000003;
        h ^= (mobileType == null) ? 0 : mobileType.hashCode();
        h *= 1000003;
        h ^= (mobileUDID == null) ? 0 : mobileUDID.hashCode();
        h *= 1000003;
        h ^= (timestamp == null) ? 0 : timestamp.hashCode();
        h *= 1000003;
        h ^= (localTimestamp == null) ? 0 : localTimestamp.hashCode();
        h *= 1000003;
        h ^= (treatmentElapsedTime == null) ? 0 : treatmentElapsedTime.hashCode();
        h *= 1000003;
        h ^= (treatmentId == null) ? 0 : treatmentId.hashCode();
        // Stored before setting the volatile flag so that readers never see the flag without the
        // computed value.
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<CreateUserAnalyticsEvent> {
      @Override
      public CreateUserAnalyticsEvent map(ResponseReader reader) {
        // Reads fields in array order; __typename is stored unchecked here, and the constructor
        // rejects it if it is null.
        final String __typename = reader.readString($responseFields[0]);
        final Integer analyticsCode = reader.readInt($responseFields[1]);
        final String analyticsText = reader.readString($responseFields[2]);
        final String applicationVersion = reader.readString($responseFields[3]);
        final String deviceId = reader.readString($responseFields[4]);
        final String deviceUID = reader.readString($responseFields[5]);
        final Boolean isPMSUser = reader.readBoolean($responseFields[6]);
        final Boolean isTreatmentRunning = reader.readBoolean($responseFields[7]);
        final String mobileType = reader.readString($responseFields[8]);
        final String mobileUDID = reader.readString($responseFields[9]);
        // readCustomType returns a generic value, so the cast to String depends on the adapter for
        // CustomType.AWSDATETIME producing a String; any other type raises ClassCastException
        // here.
        final String timestamp = (String) reader.readCustomType((ResponseField.CustomTypeField) $responseFields[10]);
        final String localTimestamp = (String) reader.readCustomType((ResponseField.CustomTypeField) $responseFields[11]);
        final Integer treatmentElapsedTime = reader.readInt($responseFields[12]);
        final String treatmentId = reader.readString($responseFields[13]);
        // The argument order must match the constructor's parameter order, since several adjacent
        // parameters share a type and a swap would still compile.
        return new CreateUserAnalyticsEvent(__typename, analyticsCode, analyticsText, applicationVersion, deviceId, deviceUID, isPMSUser, isTreatmentRunning, mobileType, mobileUDID, timestamp, localTimestamp, treatmentElapsedTime, treatmentId);
      }
    }
  }
}
