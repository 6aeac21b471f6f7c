/*
 * Holds one GraphQL mutation that sends a RelaxationAnalyticsEventInput as the variable named
 * "input" and reads back the record the server creates. A caller builds the operation with the
 * constructor or the Builder, which wraps the input in Variables; the client sends queryDocument()
 * together with the map and marshaller from Variables. The response goes through Data.Mapper,
 * which passes the nested object to CreateRelaxationAnalyticsEvent.Mapper; that mapper reads 19
 * fields by index from its $responseFields array. The marshallers write the same shapes back out.
 * Every object is immutable after construction, and only equals, hashCode and toString results are
 * cached lazily.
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
import type.RelaxationAnalyticsEventInput;

public final class CreateRelaxationAnalyticsEventMutation implements Mutation<CreateRelaxationAnalyticsEventMutation.Data, CreateRelaxationAnalyticsEventMutation.Data, CreateRelaxationAnalyticsEventMutation.Variables> {
  /**
   * The field names selected here are the ones CreateRelaxationAnalyticsEvent.$responseFields
   * lists, in the same order. Adding or removing a field means changing this text, that array, the
   * marshaller, the Mapper and the constructor together, or the indices stop lining up.
   */
  public static final String OPERATION_DEFINITION = "mutation CreateRelaxationAnalyticsEvent($input: RelaxationAnalyticsEventInput!) {\n"
      + "  createRelaxationAnalyticsEvent(input: $input) {\n"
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
      + "    treatmentElapsedTime\n"
      + "    videoElapsedTime\n"
      + "    action\n"
      + "    nonVideoAction\n"
      + "    videoUDI\n"
      + "    videoName\n"
      + "  }\n"
      + "}";

  /**
   * The same string as OPERATION_DEFINITION, returned by queryDocument() for every instance
   * whatever its variables.
   */
  public static final String QUERY_DOCUMENT = OPERATION_DEFINITION;

  /**
   * A single shared instance whose name equals the operation name written in OPERATION_DEFINITION.
   */
  private static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "CreateRelaxationAnalyticsEvent";
    }
  };

  /**
   * Built once in the constructor and returned as is by variables(), so one mutation object always
   * sends the same input.
   */
  private final CreateRelaxationAnalyticsEventMutation.Variables variables;

  public CreateRelaxationAnalyticsEventMutation(@Nonnull RelaxationAnalyticsEventInput input) {
    // Rejects a null input here, before Variables stores it, so a missing input fails at
    // construction instead of later during marshalling.
    Utils.checkNotNull(input, "input == null");
    variables = new CreateRelaxationAnalyticsEventMutation.Variables(input);
  }

  @Override
  public String operationId() {
    // A fixed string that is the same for every instance; it does not depend on the variables.
    return "e32ac70fa19faf70a1996ef12c7dcf6aa56b5815d4ec037ea8c9f3215d404640";
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public CreateRelaxationAnalyticsEventMutation.Data wrapData(CreateRelaxationAnalyticsEventMutation.Data data) {
    // Data serves as both the raw and the wrapped type, so no conversion is needed and the parsed
    // object is returned unchanged.
    return data;
  }

  @Override
  public CreateRelaxationAnalyticsEventMutation.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<CreateRelaxationAnalyticsEventMutation.Data> responseFieldMapper() {
    // Each call returns a fresh Mapper, which carries its own nested-object mapper.
    return new CreateRelaxationAnalyticsEventMutation.Data.Mapper();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Collects the input step by step. Nothing is checked until build(), so the setter may be called
   * any number of times, and the last value wins.
   */
  public static final class Builder {
    private @Nonnull RelaxationAnalyticsEventInput input;

    Builder() {
    }

    public Builder input(@Nonnull RelaxationAnalyticsEventInput input) {
      // Accepts null without complaint; a null value only fails when build() runs.
      this.input = input;
      return this;
    }

    public CreateRelaxationAnalyticsEventMutation build() {
      // Fails with the "input == null" message if input() was never called or was given null.
      Utils.checkNotNull(input, "input == null");
      return new CreateRelaxationAnalyticsEventMutation(input);
    }
  }

  public static final class Variables extends Operation.Variables {
    /**
     * Kept both as a typed field for input() and inside valueMap for map-based access; both refer
     * to the same object.
     */
    private final @Nonnull RelaxationAnalyticsEventInput input;

    /**
     * Transient, so Java serialization leaves it out. LinkedHashMap keeps keys in insertion order,
     * and only the single key "input" is ever added.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(@Nonnull RelaxationAnalyticsEventInput input) {
      this.input = input;
      // The key must match the $input variable declared in OPERATION_DEFINITION and the
      // variableName in Data.$responseFields.
      this.valueMap.put("input", input);
    }

    public @Nonnull RelaxationAnalyticsEventInput input() {
      return input;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Wraps the map so callers cannot change the variables through it; the map is never modified
      // after the constructor.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // Writes the input object under the key "input" and delegates its inner fields to the
          // input's own marshaller.
          writer.writeObject("input", input.marshaller());
        }
      };
    }
  }

  /**
   * This data structure represents the response to the mutation
   */
  public static class Data implements Operation.Data {
    /**
     * Describes the single top-level response field. Its argument map points "input" at the
     * variable named "input", and the true flag marks the field as nullable, so a response without
     * the object still maps to a Data holding null.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("createRelaxationAnalyticsEvent", "createRelaxationAnalyticsEvent", new UnmodifiableMapBuilder<String, Object>(1)
        .put("input", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "input")
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * Null when the server returned no created object.
     */
    final @Nullable CreateRelaxationAnalyticsEvent createRelaxationAnalyticsEvent;

    public Data(@Nullable  CreateRelaxationAnalyticsEvent createRelaxationAnalyticsEvent) {
      this.createRelaxationAnalyticsEvent = createRelaxationAnalyticsEvent;
    }

    public @Nullable CreateRelaxationAnalyticsEvent createRelaxationAnalyticsEvent() {
      return this.createRelaxationAnalyticsEvent;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes null for the field when no object was returned; otherwise the nested object
          // writes its own fields.
          writer.writeObject($responseFields[0], createRelaxationAnalyticsEvent != null ? createRelaxationAnalyticsEvent.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      // The string is built on first use and reused afterwards. Two threads may both build it at
      // the same moment, but both produce the same text from the same final fields.
      if ($toString == null) {
        $toString = "Data{"
          + "createRelaxationAnalyticsEvent=" + createRelaxationAnalyticsEvent
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof CreateRelaxationAnalyticsEventMutation.Data) {
        CreateRelaxationAnalyticsEventMutation.Data that = (CreateRelaxationAnalyticsEventMutation.Data) o;
        // Compares the nested objects, and two Data values that both hold null are treated as
        // equal.
        return ((this.createRelaxationAnalyticsEvent == null) ? (that.createRelaxationAnalyticsEvent == null) : this.createRelaxationAnalyticsEvent.equals(that.createRelaxationAnalyticsEvent));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // The same multiply-then-xor scheme used by the nested type; with a null nested object the
        // result is 1 * 1000003 ^ 0 = 1000003.
        int h = 1;
        h *= 1000003;
        h ^= (createRelaxationAnalyticsEvent == null) ? 0 : createRelaxationAnalyticsEvent.hashCode();
        // $hash is written before the volatile flag, so a thread that sees $hashCodeMemoized as
        // true also sees the finished hash.
        $hash = h;
        $hashCodeMemoized = true;
      }
      return $hash;
    }

    /**
     * Lazily filled caches for toString and hashCode; they are volatile so a value set by one
     * thread is visible to the others.
     */
    private volatile String $toString;

    private volatile int $hash;

    private volatile boolean $hashCodeMemoized;

    public static final class Mapper implements ResponseFieldMapper<CreateRelaxationAnalyticsEventMutation.Data> {
      /**
       * Created once per Data.Mapper and reused on every map call, since it keeps no state between
       * calls.
       */
      final CreateRelaxationAnalyticsEvent.Mapper createRelaxationAnalyticsEventFieldMapper = new CreateRelaxationAnalyticsEvent.Mapper();

      @Override
      public CreateRelaxationAnalyticsEventMutation.Data map(ResponseReader reader) {
        // Reads the nested object through field 0 of Data.$responseFields; the ObjectReader only
        // hands the nested reader to the reused field mapper.
        final CreateRelaxationAnalyticsEvent createRelaxationAnalyticsEvent = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<CreateRelaxationAnalyticsEvent>() {
          @Override
          public CreateRelaxationAnalyticsEvent read(ResponseReader reader) {
            return createRelaxationAnalyticsEventFieldMapper.map(reader);
          }
        });
        return new CreateRelaxationAnalyticsEventMutation.Data(createRelaxationAnalyticsEvent);
      }
    }
  }

  public static class CreateRelaxationAnalyticsEvent {
    /**
     * The position of each entry is the index that the marshaller and Mapper use, so the order
     * here must match both. Only __typename and id are marked non-nullable (false); id uses the ID
     * custom type and the two timestamps use AWSDATETIME, and all three are held as String.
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
      ResponseField.forInt("treatmentElapsedTime", "treatmentElapsedTime", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("videoElapsedTime", "videoElapsedTime", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("action", "action", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("nonVideoAction", "nonVideoAction", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("videoUDI", "videoUDI", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("videoName", "videoName", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * Never null after construction, because the constructor rejects null for this and for id.
     */
    final @Nonnull String __typename;

    final @Nonnull String id;

    /**
     * Holds the AWSDATETIME value as the String produced by the custom-type read in Mapper.
     */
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

    /**
     * Boxed Integer, so a missing value stays null instead of becoming 0; the same holds for the
     * other Integer and Boolean fields.
     */
    final @Nullable Integer treatmentElapsedTime;

    final @Nullable Integer videoElapsedTime;

    final @Nullable String action;

    final @Nullable Integer nonVideoAction;

    final @Nullable String videoUDI;

    final @Nullable String videoName;

    public CreateRelaxationAnalyticsEvent(@Nonnull String __typename, @Nonnull String id,
        @Nullable String timestamp, @Nullable String localTimestamp, @Nullable String userId,
        @Nullable String treatmentId, @Nullable String deviceId,
        @Nullable Boolean isTreatmentRunning, @Nullable String mobileType,
        @Nullable String mobileUDID, @Nullable String applicationVersion,
        @Nullable Boolean isPMSUser, @Nullable String deviceUID,
        @Nullable Integer treatmentElapsedTime, @Nullable Integer videoElapsedTime,
        @Nullable String action, @Nullable Integer nonVideoAction, @Nullable String videoUDI,
        @Nullable String videoName) {
      // Only __typename and id are checked, which matches their non-nullable flags in
      // $responseFields; a response lacking either fails here while mapping.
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
      this.treatmentElapsedTime = treatmentElapsedTime;
      this.videoElapsedTime = videoElapsedTime;
      this.action = action;
      this.nonVideoAction = nonVideoAction;
      this.videoUDI = videoUDI;
      this.videoName = videoName;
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

    public @Nullable String applicationVersion() {
      return this.applicationVersion;
    }

    public @Nullable Boolean isPMSUser() {
      return this.isPMSUser;
    }

    public @Nullable String deviceUID() {
      return this.deviceUID;
    }

    public @Nullable Integer treatmentElapsedTime() {
      return this.treatmentElapsedTime;
    }

    public @Nullable Integer videoElapsedTime() {
      return this.videoElapsedTime;
    }

    public @Nullable String action() {
      return this.action;
    }

    public @Nullable Integer nonVideoAction() {
      return this.nonVideoAction;
    }

    public @Nullable String videoUDI() {
      return this.videoUDI;
    }

    public @Nullable String videoName() {
      return this.videoName;
    }

    /**
     * Each call returns a new marshaller that reads this object's final fields.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes the fields in the same index order as $responseFields, using the writer method
          // that matches each field's declared type.
          writer.writeString($responseFields[0], __typename);
          // Indices 1 to 3 were created with forCustomType, so they are cast to CustomTypeField
          // before the custom write.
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
          writer.writeInt($responseFields[13], treatmentElapsedTime);
          writer.writeInt($responseFields[14], videoElapsedTime);
          writer.writeString($responseFields[15], action);
          writer.writeInt($responseFields[16], nonVideoAction);
          writer.writeString($responseFields[17], videoUDI);
          writer.writeString($responseFields[18], videoName);
        }
      };
    }

    @Override
    public String toString() {
      // Built once from all 19 fields and cached; null fields print as "null".
      if ($toString == null) {
        $toString = "CreateRelaxationAnalyticsEvent{"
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
          + "treatmentElapsedTime=" + treatmentElapsedTime + ", "
          + "videoElapsedTime=" + videoElapsedTime + ", "
          + "action=" + action + ", "
          + "nonVideoAction=" + nonVideoAction + ", "
          + "videoUDI=" + videoUDI + ", "
          + "videoName=" + videoName
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof CreateRelaxationAnalyticsEvent) {
        CreateRelaxationAnalyticsEvent that = (CreateRelaxationAnalyticsEvent) o;
        // __typename and id are compared directly because the constructor guarantees they are
        // non-null. Every other field uses a null-safe test in which two nulls count as equal,
        // which keeps equals consistent with hashCode.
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
         && ((this.treatmentElapsedTime == null) ? (that.treatmentElapsedTime == null) : this.treatmentElapsedTime.equals(that.treatmentElapsedTime))
         && ((this.videoElapsedTime == null) ? (that.videoElapsedTime == null) : this.videoElapsedTime.equals(that.videoElapsedTime))
         && ((this.action == null) ? (that.action == null) : this.action.equals(that.action))
         && ((this.nonVideoAction == null) ? (that.nonVideoAction == null) : this.nonVideoAction.equals(that.nonVideoAction))
         && ((this.videoUDI == null) ? (that.videoUDI == null) : this.videoUDI.equals(that.videoUDI))
         && ((this.videoName == null) ? (that.videoName == null) : this.videoName.equals(that.videoName));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Starts at 1, then for each field multiplies by 1000003 and xors in that field's hash,
        // with 0 for null. Multiplication wraps on int overflow, and field order changes the
        // result. For example, the first two steps give 1 * 1000003 ^ __typename.hashCode().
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
        h ^= (treatmentElapsedTime == null) ? 0 : treatmentElapsedTime.hashCode();
        h *= 1000003;
        h ^= (videoElapsedTime == null) ? 0 : videoElapsedTime.hashCode();
        h *= 1000003;
        h ^= (action == null) ? 0 : action.hashCode();
        h *= 1000003;
        h ^= (nonVideoAction == null) ? 0 : nonVideoAction.hashCode();
        h *= 1000003;
        h ^= (videoUDI == null) ? 0 : videoUDI.hashCode();
        h *= 1000003;
        h ^= (videoName == null) ? 0 : videoName.hashCode();
        // Stores the hash before setting the volatile flag, so any thread that sees the flag set
        // reads a complete value.
        $hash = h;
        $hashCodeMemoized = true;
      }
      return $hash;
    }

    private volatile String $toString;

    private volatile int $hash;

    private volatile boolean $hashCodeMemoized;

    public static final class Mapper implements ResponseFieldMapper<CreateRelaxationAnalyticsEvent> {
      @Override
      public CreateRelaxationAnalyticsEvent map(ResponseReader reader) {
        // Reads every field by its index in $responseFields, so the array order decides which
        // value lands in which variable.
        final String __typename = reader.readString($responseFields[0]);
        // The custom-type read returns Object, and the cast to String requires the ID and
        // AWSDATETIME values to come back as Strings; any other type would fail with a
        // ClassCastException here.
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
        final Integer treatmentElapsedTime = reader.readInt($responseFields[13]);
        final Integer videoElapsedTime = reader.readInt($responseFields[14]);
        final String action = reader.readString($responseFields[15]);
        final Integer nonVideoAction = reader.readInt($responseFields[16]);
        final String videoUDI = reader.readString($responseFields[17]);
        final String videoName = reader.readString($responseFields[18]);
        // The arguments follow the constructor's parameter order, which matches the array order,
        // so a field inserted into the array must also be inserted here in the same position.
        return new CreateRelaxationAnalyticsEvent(__typename, id, timestamp, localTimestamp, userId, treatmentId, deviceId, isTreatmentRunning, mobileType, mobileUDID, applicationVersion, isPMSUser, deviceUID, treatmentElapsedTime, videoElapsedTime, action, nonVideoAction, videoUDI, videoName);
      }
    }
  }
}
