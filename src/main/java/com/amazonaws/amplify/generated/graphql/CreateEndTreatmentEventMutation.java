/*
 * Defines one GraphQL mutation that sends a single CreateEndTreatmentEventInput and reads back the
 * created object as a flat record of 41 scalar fields. A caller creates the operation through the
 * constructor or the Builder, which wraps the input in Variables. The client sends
 * queryDocument(), and variables().marshaller() writes the input under the key "input". On
 * response, Data.Mapper reads the one top-level object and hands it to
 * CreateEndTreatmentEvent.Mapper. The selection set, the $responseFields arrays, the marshallers
 * and the mappers all depend on one shared field order.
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

import type.CreateEndTreatmentEventInput;
import type.CustomType;

/**
 * Data appears as both the raw and the wrapped response type, because wrapData returns the parsed
 * value unchanged.
 */
public final class CreateEndTreatmentEventMutation implements Mutation<CreateEndTreatmentEventMutation.Data, CreateEndTreatmentEventMutation.Data, CreateEndTreatmentEventMutation.Variables> {
  /**
   * The selection set lists the same 41 names, in the same order, as
   * CreateEndTreatmentEvent.$responseFields, so a field added here needs a matching entry,
   * accessor, writer call and reader call below. The $input variable is declared non-null, and the
   * constructor and the Builder mirror this by rejecting a null input. __typename comes first
   * because it is entry 0, one of the two values the response type requires.
   */
  public static final String OPERATION_DEFINITION = "mutation CreateEndTreatmentEvent($input: CreateEndTreatmentEventInput!) {\n"
      + "  createEndTreatmentEvent(input: $input) {\n"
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
      + "    endOfTreatmentReason\n"
      + "    numOfPauses\n"
      + "    enterNoLoadCounter\n"
      + "    exitNoLoadCounter\n"
      + "    treatmentDuration\n"
      + "    treatementDuration\n"
      + "    pause1Duration\n"
      + "    pause2Duration\n"
      + "    pause3Duration\n"
      + "    errorCode\n"
      + "    errorCodeParam\n"
      + "    averageIntensity\n"
      + "    maxIntensity\n"
      + "    lastIntensity\n"
      + "    batteryVoltage\n"
      + "    lastDeviceOutput\n"
      + "    lastDeviceOutputCurrent\n"
      + "    treatmentTimeLeft\n"
      + "    timestampSec\n"
      + "    deviceUID\n"
      + "    applicationVersion\n"
      + "    timeOfTreatmentLeft\n"
      + "    timeOfTreatmetExecuted\n"
      + "    batAverageCurrent\n"
      + "    batteryChargingCycles\n"
      + "    minBatteryTemperature\n"
      + "    maxBatteryTemperature\n"
      + "    batteryHealthPercentage\n"
      + "    batteryPercentage\n"
      + "    batteryRemainingCapacity\n"
      + "  }\n"
      + "}";

  /**
   * The text sent to the server is exactly the definition above, with nothing appended.
   */
  public static final String QUERY_DOCUMENT = OPERATION_DEFINITION;

  /**
   * One shared instance answers name() for every mutation object, since the name does not depend
   * on the input.
   */
  private static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "CreateEndTreatmentEvent";
    }
  };

  /**
   * Set once in the constructor and never replaced, so variables() always reflects the input given
   * at creation.
   */
  private final CreateEndTreatmentEventMutation.Variables variables;

  /**
   * Fails fast on a null input, so a mutation without an $input value is never built. The Builder
   * reaches the same check through build().
   */
  public CreateEndTreatmentEventMutation(@Nonnull CreateEndTreatmentEventInput input) {
    Utils.checkNotNull(input, "input == null");
    variables = new CreateEndTreatmentEventMutation.Variables(input);
  }

  /**
   * Returns a fixed string constant that is neither computed from the input nor from the document
   * at runtime, so every instance reports the same value.
   */
  @Override
  public String operationId() {
    return "2d9f757feef603671964cc7e81ff3b95347ece418fc12364d5b3b637ccf48103";
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  /**
   * Returns the same Variables object on every call, not a fresh copy, so all callers see one
   * shared map.
   */
  @Override
  public CreateEndTreatmentEventMutation.Variables variables() {
    return variables;
  }

  /**
   * A new mapper per call keeps separate parses independent. The mapper holds only a stateless
   * nested mapper, so creating one costs little.
   */
  @Override
  public ResponseFieldMapper<CreateEndTreatmentEventMutation.Data> responseFieldMapper() {
    return new CreateEndTreatmentEventMutation.Data.Mapper();
  }

  /**
   * Data is already the type callers receive, so no conversion takes place.
   */
  @Override
  public CreateEndTreatmentEventMutation.Data wrapData(CreateEndTreatmentEventMutation.Data data) {
    return data;
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * The usual way to create the mutation from outside this package, since the Builder constructor
   * is package-private.
   */
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    /**
     * Stays null until input(...) is called. Nothing checks it before build().
     */
    private @Nonnull CreateEndTreatmentEventInput input;

    Builder() {
    }

    /**
     * Stores the value without checking it, so a null passed here is rejected only later, by
     * build(). Returns this so calls chain, e.g. builder().input(in).build().
     */
    public Builder input(@Nonnull CreateEndTreatmentEventInput input) {
      this.input = input;
      return this;
    }

    /**
     * Checks input here and again in the constructor, so both ways of creating a mutation reject
     * null with the message "input == null".
     */
    public CreateEndTreatmentEventMutation build() {
      Utils.checkNotNull(input, "input == null");
      return new CreateEndTreatmentEventMutation(input);
    }
  }

  /**
   * Holds the mutation's only variable in two forms: the typed input() accessor and a
   * name-to-value map. The constructor fills both from the same argument.
   */
  public static final class Variables extends Operation.Variables {
    /**
     * A LinkedHashMap keeps the variables in insertion order for valueMap(). Because the field is
     * transient, Java serialization skips it and leaves the input field as the serialized state.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    private final @Nonnull CreateEndTreatmentEventInput input;

    /**
     * Package-private: instances come from the mutation's constructor. The map key "input" matches
     * the $input variable name in OPERATION_DEFINITION, and a different key would not bind to it.
     */
    Variables(@Nonnull CreateEndTreatmentEventInput input) {
      this.input = input;
      this.valueMap.put("input", input);
    }

    public @Nonnull CreateEndTreatmentEventInput input() {
      return input;
    }

    /**
     * Returns a read-only view, so callers cannot add or remove variables. Only the constructor
     * ever writes to the backing map.
     */
    @Override
    public Map<String, Object> valueMap() {
      return Collections.unmodifiableMap(valueMap);
    }

    /**
     * Writes the request variables as a single "input" entry. Its contents come from the input
     * type's own marshaller, so the shape of the nested object is decided there. The key must stay
     * "input" to match the variable declared in the document.
     */
    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          writer.writeObject("input", input.marshaller());
        }
      };
    }
  }

  /**
   * Top-level response holder with a single nullable child: the object returned by the
   * createEndTreatmentEvent field.
   */
  public static class Data implements Operation.Data {
    /**
     * Declares one object field. Its argument map binds the server field's input argument to the
     * operation variable named input. The entry of kind "Variable" with variableName "input" makes
     * the client substitute the variable's value rather than send a literal. The true flag marks
     * the field optional, which matches the nullable member below.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("createEndTreatmentEvent", "createEndTreatmentEvent", new UnmodifiableMapBuilder<String, Object>(1)
        .put("input", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "input")
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * Null when the response carries no object for the field. marshaller, toString, equals and
     * hashCode each handle that case.
     */
    final @Nullable CreateEndTreatmentEvent createEndTreatmentEvent;

    /**
     * Lazy caches for toString and hashCode. Filling them on demand gives stable results because
     * every data field is final. Volatile makes a stored value visible to other threads, and two
     * threads racing to fill a cache both compute the same value.
     */
    private volatile String $toString;

    private volatile int $hashCode;

    /**
     * A separate flag is needed because a computed hash can legitimately be 0. Testing $hashCode
     * against 0 instead would recompute such a hash on every call.
     */
    private volatile boolean $hashCodeMemoized;

    public Data(@Nullable CreateEndTreatmentEvent createEndTreatmentEvent) {
      this.createEndTreatmentEvent = createEndTreatmentEvent;
    }

    public @Nullable CreateEndTreatmentEvent createEndTreatmentEvent() {
      return this.createEndTreatmentEvent;
    }

    /**
     * Writes the response back out in the shape it was read, using the only entry of
     * $responseFields. A null child is written as null instead of calling its marshaller.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeObject($responseFields[0], createEndTreatmentEvent != null ? createEndTreatmentEvent.marshaller() : null);
        }
      };
    }

    /**
     * Built on the first call and reused afterwards. Example: when the server returned no object,
     * the text is Data{createEndTreatmentEvent=null}. Otherwise the child's own cached toString
     * supplies the inner text.
     */
    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "createEndTreatmentEvent=" + createEndTreatmentEvent
          + "}";
      }
      return $toString;
    }

    /**
     * Two Data values are equal when both children are null, or when the children are equal by
     * CreateEndTreatmentEvent.equals, which compares all 41 fields.
     */
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Data) {
        Data that = (Data) o;
        return ((this.createEndTreatmentEvent == null) ? (that.createEndTreatmentEvent == null) : this.createEndTreatmentEvent.equals(that.createEndTreatmentEvent));
      }
      return false;
    }

    /**
     * Seeds with 1000003 and XORs in the child's hash, counting null as 0. Example: a Data with a
     * null child hashes to 1000003 ^ 0 = 1000003. It uses the same single field as equals, so
     * equal values hash alike.
     */
    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1000003;
        h ^= (createEndTreatmentEvent == null) ? 0 : createEndTreatmentEvent.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * One nested mapper is created per Data.Mapper and reused for each read. It keeps no state
     * between calls, so sharing it across reads has no effect on results.
     */
    public static final class Mapper implements ResponseFieldMapper<Data> {
      final CreateEndTreatmentEvent.Mapper createEndTreatmentEventFieldMapper = new CreateEndTreatmentEvent.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // Reads the single top-level field. When the response holds an object there, the nested
        // mapper builds it from a reader scoped to that object. The result may be null because the
        // field is marked optional.
        final CreateEndTreatmentEvent createEndTreatmentEvent = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<CreateEndTreatmentEvent>() {
          @Override
          public CreateEndTreatmentEvent read(ResponseReader reader) {
            return createEndTreatmentEventFieldMapper.map(reader);
          }
        });
        return new Data(createEndTreatmentEvent);
      }
    }
  }

  /**
   * Immutable record of the object returned by createEndTreatmentEvent, with one final field per
   * entry of the selection set. Because it cannot change after construction, its cached toString
   * and hashCode never go stale.
   */
  public static class CreateEndTreatmentEvent {
    /**
     * Index i here is also the index marshaller() writes and Mapper.map reads for the field of
     * that name. For example, index 11 is endOfTreatmentReason in all three places. Only entries 0
     * (__typename) and 1 (id) pass false for the optional flag, so every other field may be null.
     * The factory chosen for each entry decides how that value is decoded: id uses CustomType.ID,
     * the two timestamps use CustomType.AWSDATETIME, and the rest are plain strings, booleans or
     * ints.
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
      ResponseField.forInt("endOfTreatmentReason", "endOfTreatmentReason", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("numOfPauses", "numOfPauses", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("enterNoLoadCounter", "enterNoLoadCounter", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("exitNoLoadCounter", "exitNoLoadCounter", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("treatmentDuration", "treatmentDuration", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("treatementDuration", "treatementDuration", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("pause1Duration", "pause1Duration", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("pause2Duration", "pause2Duration", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("pause3Duration", "pause3Duration", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("errorCode", "errorCode", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("errorCodeParam", "errorCodeParam", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("averageIntensity", "averageIntensity", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("maxIntensity", "maxIntensity", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("lastIntensity", "lastIntensity", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("batteryVoltage", "batteryVoltage", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("lastDeviceOutput", "lastDeviceOutput", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("lastDeviceOutputCurrent", "lastDeviceOutputCurrent", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("treatmentTimeLeft", "treatmentTimeLeft", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("timestampSec", "timestampSec", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("deviceUID", "deviceUID", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("applicationVersion", "applicationVersion", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("timeOfTreatmentLeft", "timeOfTreatmentLeft", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("timeOfTreatmetExecuted", "timeOfTreatmetExecuted", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("batAverageCurrent", "batAverageCurrent", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("batteryChargingCycles", "batteryChargingCycles", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("minBatteryTemperature", "minBatteryTemperature", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("maxBatteryTemperature", "maxBatteryTemperature", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("batteryHealthPercentage", "batteryHealthPercentage", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("batteryPercentage", "batteryPercentage", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("batteryRemainingCapacity", "batteryRemainingCapacity", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * One of the two required fields; the constructor refuses a null value for it.
     */
    final @Nonnull String __typename;

    /**
     * Decoded through CustomType.ID but stored as a String, and required like __typename.
     */
    final @Nonnull String id;

    /**
     * Decoded through CustomType.AWSDATETIME and kept as text, as is localTimestamp. Both may be
     * null.
     */
    final @Nullable String timestamp;

    final @Nullable String localTimestamp;

    final @Nullable String userId;

    final @Nullable String treatmentId;

    final @Nullable String deviceId;

    /**
     * A boxed Boolean, so a missing value stays null instead of defaulting to false. isPMSUser
     * follows the same rule.
     */
    final @Nullable Boolean isTreatmentRunning;

    final @Nullable String mobileType;

    final @Nullable String mobileUDID;

    final @Nullable Boolean isPMSUser;

    /**
     * Every numeric field from here on is a boxed Integer. Null then means the response had no
     * value, which a primitive 0 could not express.
     */
    final @Nullable Integer endOfTreatmentReason;

    final @Nullable Integer numOfPauses;

    final @Nullable Integer enterNoLoadCounter;

    final @Nullable Integer exitNoLoadCounter;

    final @Nullable Integer treatmentDuration;

    final @Nullable Integer treatementDuration;

    final @Nullable Integer pause1Duration;

    final @Nullable Integer pause2Duration;

    final @Nullable Integer pause3Duration;

    final @Nullable String errorCode;

    final @Nullable Integer errorCodeParam;

    final @Nullable Integer averageIntensity;

    final @Nullable Integer maxIntensity;

    final @Nullable Integer lastIntensity;

    final @Nullable Integer batteryVoltage;

    final @Nullable Integer lastDeviceOutput;

    final @Nullable Integer lastDeviceOutputCurrent;

    final @Nullable Integer treatmentTimeLeft;

    final @Nullable Integer timestampSec;

    final @Nullable String deviceUID;

    final @Nullable String applicationVersion;

    final @Nullable Integer timeOfTreatmentLeft;

    final @Nullable Integer timeOfTreatmetExecuted;

    final @Nullable Integer batAverageCurrent;

    final @Nullable Integer batteryChargingCycles;

    final @Nullable Integer minBatteryTemperature;

    final @Nullable Integer maxBatteryTemperature;

    final @Nullable Integer batteryHealthPercentage;

    final @Nullable Integer batteryPercentage;

    final @Nullable Integer batteryRemainingCapacity;

    /**
     * Lazy caches, filled the same way as in Data.
     */
    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    /**
     * Takes all 41 values in $responseFields order, which is how Mapper.map passes them. Only
     * __typename and id are checked; any other argument may be null.
     */
    public CreateEndTreatmentEvent(@Nonnull String __typename, @Nonnull String id,
        @Nullable String timestamp, @Nullable String localTimestamp, @Nullable String userId,
        @Nullable String treatmentId, @Nullable String deviceId,
        @Nullable Boolean isTreatmentRunning, @Nullable String mobileType,
        @Nullable String mobileUDID, @Nullable Boolean isPMSUser,
        @Nullable Integer endOfTreatmentReason, @Nullable Integer numOfPauses,
        @Nullable Integer enterNoLoadCounter, @Nullable Integer exitNoLoadCounter,
        @Nullable Integer treatmentDuration, @Nullable Integer treatementDuration,
        @Nullable Integer pause1Duration, @Nullable Integer pause2Duration,
        @Nullable Integer pause3Duration, @Nullable String errorCode, @Nullable Integer errorCodeParam,
        @Nullable Integer averageIntensity, @Nullable Integer maxIntensity,
        @Nullable Integer lastIntensity, @Nullable Integer batteryVoltage,
        @Nullable Integer lastDeviceOutput, @Nullable Integer lastDeviceOutputCurrent,
        @Nullable Integer treatmentTimeLeft, @Nullable Integer timestampSec,
        @Nullable String deviceUID, @Nullable String applicationVersion,
        @Nullable Integer timeOfTreatmentLeft, @Nullable Integer timeOfTreatmetExecuted,
        @Nullable Integer batAverageCurrent, @Nullable Integer batteryChargingCycles,
        @Nullable Integer minBatteryTemperature, @Nullable Integer maxBatteryTemperature,
        @Nullable Integer batteryHealthPercentage, @Nullable Integer batteryPercentage,
        @Nullable Integer batteryRemainingCapacity) {
      // A null here fails construction with the message "__typename == null", matching the
      // non-optional flag on entry 0 of $responseFields.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      // Same rule for id, matching the non-optional flag on entry 1.
      this.id = Utils.checkNotNull(id, "id == null");
      // The remaining 39 values are stored exactly as given, with no range or format checks. For
      // example, a negative batteryPercentage is accepted.
      this.timestamp = timestamp;
      this.localTimestamp = localTimestamp;
      this.userId = userId;
      this.treatmentId = treatmentId;
      this.deviceId = deviceId;
      this.isTreatmentRunning = isTreatmentRunning;
      this.mobileType = mobileType;
      this.mobileUDID = mobileUDID;
      this.isPMSUser = isPMSUser;
      this.endOfTreatmentReason = endOfTreatmentReason;
      this.numOfPauses = numOfPauses;
      this.enterNoLoadCounter = enterNoLoadCounter;
      this.exitNoLoadCounter = exitNoLoadCounter;
      this.treatmentDuration = treatmentDuration;
      this.treatementDuration = treatementDuration;
      this.pause1Duration = pause1Duration;
      this.pause2Duration = pause2Duration;
      this.pause3Duration = pause3Duration;
      this.errorCode = errorCode;
      this.errorCodeParam = errorCodeParam;
      this.averageIntensity = averageIntensity;
      this.maxIntensity = maxIntensity;
      this.lastIntensity = lastIntensity;
      this.batteryVoltage = batteryVoltage;
      this.lastDeviceOutput = lastDeviceOutput;
      this.lastDeviceOutputCurrent = lastDeviceOutputCurrent;
      this.treatmentTimeLeft = treatmentTimeLeft;
      this.timestampSec = timestampSec;
      this.deviceUID = deviceUID;
      this.applicationVersion = applicationVersion;
      this.timeOfTreatmentLeft = timeOfTreatmentLeft;
      this.timeOfTreatmetExecuted = timeOfTreatmetExecuted;
      this.batAverageCurrent = batAverageCurrent;
      this.batteryChargingCycles = batteryChargingCycles;
      this.minBatteryTemperature = minBatteryTemperature;
      this.maxBatteryTemperature = maxBatteryTemperature;
      this.batteryHealthPercentage = batteryHealthPercentage;
      this.batteryPercentage = batteryPercentage;
      this.batteryRemainingCapacity = batteryRemainingCapacity;
    }

    /**
     * Accessors return the stored values directly. Only __typename() and id() are guaranteed to be
     * non-null.
     */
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

    public @Nullable Integer endOfTreatmentReason() {
      return this.endOfTreatmentReason;
    }

    public @Nullable Integer numOfPauses() {
      return this.numOfPauses;
    }

    public @Nullable Integer enterNoLoadCounter() {
      return this.enterNoLoadCounter;
    }

    public @Nullable Integer exitNoLoadCounter() {
      return this.exitNoLoadCounter;
    }

    public @Nullable Integer treatmentDuration() {
      return this.treatmentDuration;
    }

    public @Nullable Integer treatementDuration() {
      return this.treatementDuration;
    }

    public @Nullable Integer pause1Duration() {
      return this.pause1Duration;
    }

    public @Nullable Integer pause2Duration() {
      return this.pause2Duration;
    }

    public @Nullable Integer pause3Duration() {
      return this.pause3Duration;
    }

    public @Nullable String errorCode() {
      return this.errorCode;
    }

    public @Nullable Integer errorCodeParam() {
      return this.errorCodeParam;
    }

    public @Nullable Integer averageIntensity() {
      return this.averageIntensity;
    }

    public @Nullable Integer maxIntensity() {
      return this.maxIntensity;
    }

    public @Nullable Integer lastIntensity() {
      return this.lastIntensity;
    }

    public @Nullable Integer batteryVoltage() {
      return this.batteryVoltage;
    }

    public @Nullable Integer lastDeviceOutput() {
      return this.lastDeviceOutput;
    }

    public @Nullable Integer lastDeviceOutputCurrent() {
      return this.lastDeviceOutputCurrent;
    }

    public @Nullable Integer treatmentTimeLeft() {
      return this.treatmentTimeLeft;
    }

    public @Nullable Integer timestampSec() {
      return this.timestampSec;
    }

    public @Nullable String deviceUID() {
      return this.deviceUID;
    }

    public @Nullable String applicationVersion() {
      return this.applicationVersion;
    }

    public @Nullable Integer timeOfTreatmentLeft() {
      return this.timeOfTreatmentLeft;
    }

    public @Nullable Integer timeOfTreatmetExecuted() {
      return this.timeOfTreatmetExecuted;
    }

    public @Nullable Integer batAverageCurrent() {
      return this.batAverageCurrent;
    }

    public @Nullable Integer batteryChargingCycles() {
      return this.batteryChargingCycles;
    }

    public @Nullable Integer minBatteryTemperature() {
      return this.minBatteryTemperature;
    }

    public @Nullable Integer maxBatteryTemperature() {
      return this.maxBatteryTemperature;
    }

    public @Nullable Integer batteryHealthPercentage() {
      return this.batteryHealthPercentage;
    }

    public @Nullable Integer batteryPercentage() {
      return this.batteryPercentage;
    }

    public @Nullable Integer batteryRemainingCapacity() {
      return this.batteryRemainingCapacity;
    }

    /**
     * Writes every field back in $responseFields order. For each entry it uses the writer method
     * that matches the factory that declared it.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // Entries 1 to 3 were declared with forCustomType, so they are cast to CustomTypeField
          // and passed to writeCustom, which encodes them through the custom type for ID or
          // AWSDATETIME.
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[2], timestamp);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[3], localTimestamp);
          // From here on, each call pairs a plain writer with the field at the matching index.
          // Writing a value under the wrong index, or with the wrong writer method, would produce
          // a response whose fields do not line up with the declarations.
          writer.writeString($responseFields[4], userId);
          writer.writeString($responseFields[5], treatmentId);
          writer.writeString($responseFields[6], deviceId);
          writer.writeBoolean($responseFields[7], isTreatmentRunning);
          writer.writeString($responseFields[8], mobileType);
          writer.writeString($responseFields[9], mobileUDID);
          writer.writeBoolean($responseFields[10], isPMSUser);
          writer.writeInt($responseFields[11], endOfTreatmentReason);
          writer.writeInt($responseFields[12], numOfPauses);
          writer.writeInt($responseFields[13], enterNoLoadCounter);
          writer.writeInt($responseFields[14], exitNoLoadCounter);
          writer.writeInt($responseFields[15], treatmentDuration);
          writer.writeInt($responseFields[16], treatementDuration);
          writer.writeInt($responseFields[17], pause1Duration);
          writer.writeInt($responseFields[18], pause2Duration);
          writer.writeInt($responseFields[19], pause3Duration);
          writer.writeString($responseFields[20], errorCode);
          writer.writeInt($responseFields[21], errorCodeParam);
          writer.writeInt($responseFields[22], averageIntensity);
          writer.writeInt($responseFields[23], maxIntensity);
          writer.writeInt($responseFields[24], lastIntensity);
          writer.writeInt($responseFields[25], batteryVoltage);
          writer.writeInt($responseFields[26], lastDeviceOutput);
          writer.writeInt($responseFields[27], lastDeviceOutputCurrent);
          writer.writeInt($responseFields[28], treatmentTimeLeft);
          writer.writeInt($responseFields[29], timestampSec);
          writer.writeString($responseFields[30], deviceUID);
          writer.writeString($responseFields[31], applicationVersion);
          writer.writeInt($responseFields[32], timeOfTreatmentLeft);
          writer.writeInt($responseFields[33], timeOfTreatmetExecuted);
          writer.writeInt($responseFields[34], batAverageCurrent);
          writer.writeInt($responseFields[35], batteryChargingCycles);
          writer.writeInt($responseFields[36], minBatteryTemperature);
          writer.writeInt($responseFields[37], maxBatteryTemperature);
          writer.writeInt($responseFields[38], batteryHealthPercentage);
          writer.writeInt($responseFields[39], batteryPercentage);
          writer.writeInt($responseFields[40], batteryRemainingCapacity);
        }
      };
    }

    /**
     * Built once and cached. It names every field in declaration order and shows absent values as
     * null, e.g. "timestamp=null" when the server omitted it.
     */
    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "CreateEndTreatmentEvent{"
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
          + "endOfTreatmentReason=" + endOfTreatmentReason + ", "
          + "numOfPauses=" + numOfPauses + ", "
          + "enterNoLoadCounter=" + enterNoLoadCounter + ", "
          + "exitNoLoadCounter=" + exitNoLoadCounter + ", "
          + "treatmentDuration=" + treatmentDuration + ", "
          + "treatementDuration=" + treatementDuration + ", "
          + "pause1Duration=" + pause1Duration + ", "
          + "pause2Duration=" + pause2Duration + ", "
          + "pause3Duration=" + pause3Duration + ", "
          + "errorCode=" + errorCode + ", "
          + "errorCodeParam=" + errorCodeParam + ", "
          + "averageIntensity=" + averageIntensity + ", "
          + "maxIntensity=" + maxIntensity + ", "
          + "lastIntensity=" + lastIntensity + ", "
          + "batteryVoltage=" + batteryVoltage + ", "
          + "lastDeviceOutput=" + lastDeviceOutput + ", "
          + "lastDeviceOutputCurrent=" + lastDeviceOutputCurrent + ", "
          + "treatmentTimeLeft=" + treatmentTimeLeft + ", "
          + "timestampSec=" + timestampSec + ", "
          + "deviceUID=" + deviceUID + ", "
          + "applicationVersion=" + applicationVersion + ", "
          + "timeOfTreatmentLeft=" + timeOfTreatmentLeft + ", "
          + "timeOfTreatmetExecuted=" + timeOfTreatmetExecuted + ", "
          + "batAverageCurrent=" + batAverageCurrent + ", "
          + "batteryChargingCycles=" + batteryChargingCycles + ", "
          + "minBatteryTemperature=" + minBatteryTemperature + ", "
          + "maxBatteryTemperature=" + maxBatteryTemperature + ", "
          + "batteryHealthPercentage=" + batteryHealthPercentage + ", "
          + "batteryPercentage=" + batteryPercentage + ", "
          + "batteryRemainingCapacity=" + batteryRemainingCapacity
          + "}";
      }
      return $toString;
    }

    /**
     * Compares the two required fields directly, since neither can be null after construction.
     * Each nullable field is then compared with null equal only to null. The && chain stops at the
     * first field that differs.
     */
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      // Uses instanceof rather than an exact class check, so an instance of a subclass can also
      // compare equal here.
      if (o instanceof CreateEndTreatmentEvent) {
        CreateEndTreatmentEvent that = (CreateEndTreatmentEvent) o;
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
         && ((this.endOfTreatmentReason == null) ? (that.endOfTreatmentReason == null) : this.endOfTreatmentReason.equals(that.endOfTreatmentReason))
         && ((this.numOfPauses == null) ? (that.numOfPauses == null) : this.numOfPauses.equals(that.numOfPauses))
         && ((this.enterNoLoadCounter == null) ? (that.enterNoLoadCounter == null) : this.enterNoLoadCounter.equals(that.enterNoLoadCounter))
         && ((this.exitNoLoadCounter == null) ? (that.exitNoLoadCounter == null) : this.exitNoLoadCounter.equals(that.exitNoLoadCounter))
         && ((this.treatmentDuration == null) ? (that.treatmentDuration == null) : this.treatmentDuration.equals(that.treatmentDuration))
         && ((this.treatementDuration == null) ? (that.treatementDuration == null) : this.treatementDuration.equals(that.treatementDuration))
         && ((this.pause1Duration == null) ? (that.pause1Duration == null) : this.pause1Duration.equals(that.pause1Duration))
         && ((this.pause2Duration == null) ? (that.pause2Duration == null) : this.pause2Duration.equals(that.pause2Duration))
         && ((this.pause3Duration == null) ? (that.pause3Duration == null) : this.pause3Duration.equals(that.pause3Duration))
         && ((this.errorCode == null) ? (that.errorCode == null) : this.errorCode.equals(that.errorCode))
         && ((this.errorCodeParam == null) ? (that.errorCodeParam == null) : this.errorCodeParam.equals(that.errorCodeParam))
         && ((this.averageIntensity == null) ? (that.averageIntensity == null) : this.averageIntensity.equals(that.averageIntensity))
         && ((this.maxIntensity == null) ? (that.maxIntensity == null) : this.maxIntensity.equals(that.maxIntensity))
         && ((this.lastIntensity == null) ? (that.lastIntensity == null) : this.lastIntensity.equals(that.lastIntensity))
         && ((this.batteryVoltage == null) ? (that.batteryVoltage == null) : this.batteryVoltage.equals(that.batteryVoltage))
         && ((this.lastDeviceOutput == null) ? (that.lastDeviceOutput == null) : this.lastDeviceOutput.equals(that.lastDeviceOutput))
         && ((this.lastDeviceOutputCurrent == null) ? (that.lastDeviceOutputCurrent == null) : this.lastDeviceOutputCurrent.equals(that.lastDeviceOutputCurrent))
         && ((this.treatmentTimeLeft == null) ? (that.treatmentTimeLeft == null) : this.treatmentTimeLeft.equals(that.treatmentTimeLeft))
         && ((this.timestampSec == null) ? (that.timestampSec == null) : this.timestampSec.equals(that.timestampSec))
         && ((this.deviceUID == null) ? (that.deviceUID == null) : this.deviceUID.equals(that.deviceUID))
         && ((this.applicationVersion == null) ? (that.applicationVersion == null) : this.applicationVersion.equals(that.applicationVersion))
         && ((this.timeOfTreatmentLeft == null) ? (that.timeOfTreatmentLeft == null) : this.timeOfTreatmentLeft.equals(that.timeOfTreatmentLeft))
         && ((this.timeOfTreatmetExecuted == null) ? (that.timeOfTreatmetExecuted == null) : this.timeOfTreatmetExecuted.equals(that.timeOfTreatmetExecuted))
         && ((this.batAverageCurrent == null) ? (that.batAverageCurrent == null) : this.batAverageCurrent.equals(that.batAverageCurrent))
         && ((this.batteryChargingCycles == null) ? (that.batteryChargingCycles == null) : this.batteryChargingCycles.equals(that.batteryChargingCycles))
         && ((this.minBatteryTemperature == null) ? (that.minBatteryTemperature == null) : this.minBatteryTemperature.equals(that.minBatteryTemperature))
         && ((this.maxBatteryTemperature == null) ? (that.maxBatteryTemperature == null) : this.maxBatteryTemperature.equals(that.maxBatteryTemperature))
         && ((this.batteryHealthPercentage == null) ? (that.batteryHealthPercentage == null) : this.batteryHealthPercentage.equals(that.batteryHealthPercentage))
         && ((this.batteryPercentage == null) ? (that.batteryPercentage == null) : this.batteryPercentage.equals(that.batteryPercentage))
         && ((this.batteryRemainingCapacity == null) ? (that.batteryRemainingCapacity == null) : this.batteryRemainingCapacity.equals(that.batteryRemainingCapacity));
      }
      return false;
    }

    /**
     * Folds all 41 fields in declaration order. It starts at 1000003, XORs in each field's hash (0
     * for null), and multiplies by 1000003 before the next field. Integer overflow wraps silently,
     * so the result can be negative. Example: with __typename hash t and id hash i, h is ((1000003
     * ^ t) * 1000003) ^ i before the next multiply.
     */
    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1000003;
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
        // A null value and Integer 0 both contribute 0 here, so they give the same hash. equals
        // still tells them apart, which keeps hashCode consistent with equals.
        h ^= (endOfTreatmentReason == null) ? 0 : endOfTreatmentReason.hashCode();
        h *= 1000003;
        h ^= (numOfPauses == null) ? 0 : numOfPauses.hashCode();
        h *= 1000003;
        h ^= (enterNoLoadCounter == null) ? 0 : enterNoLoadCounter.hashCode();
        h *= 1000003;
        h ^= (exitNoLoadCounter == null) ? 0 : exitNoLoadCounter.hashCode();
        h *= 1000003;
        h ^= (treatmentDuration == null) ? 0 : treatmentDuration.hashCode();
        h *= 1000003;
        h ^= (treatementDuration == null) ? 0 : treatementDuration.hashCode();
        h *= 1000003;
        h ^= (pause1Duration == null) ? 0 : pause1Duration.hashCode();
        h *= 1000003;
        h ^= (pause2Duration == null) ? 0 : pause2Duration.hashCode();
        h *= 1000003;
        h ^= (pause3Duration == null) ? 0 : pause3Duration.hashCode();
        h *= 1000003;
        h ^= (errorCode == null) ? 0 : errorCode.hashCode();
        h *= 1000003;
        h ^= (errorCodeParam == null) ? 0 : errorCodeParam.hashCode();
        h *= 1000003;
        h ^= (averageIntensity == null) ? 0 : averageIntensity.hashCode();
        h *= 1000003;
        h ^= (maxIntensity == null) ? 0 : maxIntensity.hashCode();
        h *= 1000003;
        h ^= (lastIntensity == null) ? 0 : lastIntensity.hashCode();
        h *= 1000003;
        h ^= (batteryVoltage == null) ? 0 : batteryVoltage.hashCode();
        h *= 1000003;
        h ^= (lastDeviceOutput == null) ? 0 : lastDeviceOutput.hashCode();
        h *= 1000003;
        h ^= (lastDeviceOutputCurrent == null) ? 0 : lastDeviceOutputCurrent.hashCode();
        h *= 1000003;
        h ^= (treatmentTimeLeft == null) ? 0 : treatmentTimeLeft.hashCode();
        h *= 1000003;
        h ^= (timestampSec == null) ? 0 : timestampSec.hashCode();
        h *= 1000003;
        h ^= (deviceUID == null) ? 0 : deviceUID.hashCode();
        h *= 1000003;
        h ^= (applicationVersion == null) ? 0 : applicationVersion.hashCode();
        h *= 1000003;
        h ^= (timeOfTreatmentLeft == null) ? 0 : timeOfTreatmentLeft.hashCode();
        h *= 1000003;
        h ^= (timeOfTreatmetExecuted == null) ? 0 : timeOfTreatmetExecuted.hashCode();
        h *= 1000003;
        h ^= (batAverageCurrent == null) ? 0 : batAverageCurrent.hashCode();
        h *= 1000003;
        h ^= (batteryChargingCycles == null) ? 0 : batteryChargingCycles.hashCode();
        h *= 1000003;
        h ^= (minBatteryTemperature == null) ? 0 : minBatteryTemperature.hashCode();
        h *= 1000003;
        h ^= (maxBatteryTemperature == null) ? 0 : maxBatteryTemperature.hashCode();
        h *= 1000003;
        h ^= (batteryHealthPercentage == null) ? 0 : batteryHealthPercentage.hashCode();
        h *= 1000003;
        h ^= (batteryPercentage == null) ? 0 : batteryPercentage.hashCode();
        h *= 1000003;
        h ^= (batteryRemainingCapacity == null) ? 0 : batteryRemainingCapacity.hashCode();
        // The hash is stored before the flag is set. Because both fields are volatile, a thread
        // that reads the flag as true also sees the stored hash.
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * A stateless mapper: it reads the fields strictly in $responseFields order and passes them to
     * the constructor in that same order.
     */
    public static final class Mapper implements ResponseFieldMapper<CreateEndTreatmentEvent> {
      @Override
      public CreateEndTreatmentEvent map(ResponseReader reader) {
        // If the response yields null for __typename or id, the constructor call at the end of
        // this method throws, so no partial object is returned.
        final String __typename = reader.readString($responseFields[0]);
        // readCustomType returns whatever the adapter registered for CustomType.ID produced, and
        // the cast assumes that value is a String. A non-String result would fail here with
        // ClassCastException. The two timestamp reads below make the same assumption for
        // AWSDATETIME.
        final String id = (String) reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String timestamp = (String) reader.readCustomType((ResponseField.CustomTypeField) $responseFields[2]);
        final String localTimestamp = (String) reader.readCustomType((ResponseField.CustomTypeField) $responseFields[3]);
        final String userId = reader.readString($responseFields[4]);
        final String treatmentId = reader.readString($responseFields[5]);
        final String deviceId = reader.readString($responseFields[6]);
        // Boolean and int reads return boxed values, so an absent or null field stays null rather
        // than becoming false or 0.
        final Boolean isTreatmentRunning = reader.readBoolean($responseFields[7]);
        final String mobileType = reader.readString($responseFields[8]);
        final String mobileUDID = reader.readString($responseFields[9]);
        final Boolean isPMSUser = reader.readBoolean($responseFields[10]);
        final Integer endOfTreatmentReason = reader.readInt($responseFields[11]);
        final Integer numOfPauses = reader.readInt($responseFields[12]);
        final Integer enterNoLoadCounter = reader.readInt($responseFields[13]);
        final Integer exitNoLoadCounter = reader.readInt($responseFields[14]);
        final Integer treatmentDuration = reader.readInt($responseFields[15]);
        final Integer treatementDuration = reader.readInt($responseFields[16]);
        final Integer pause1Duration = reader.readInt($responseFields[17]);
        final Integer pause2Duration = reader.readInt($responseFields[18]);
        final Integer pause3Duration = reader.readInt($responseFields[19]);
        final String errorCode = reader.readString($responseFields[20]);
        final Integer errorCodeParam = reader.readInt($responseFields[21]);
        final Integer averageIntensity = reader.readInt($responseFields[22]);
        final Integer maxIntensity = reader.readInt($responseFields[23]);
        final Integer lastIntensity = reader.readInt($responseFields[24]);
        final Integer batteryVoltage = reader.readInt($responseFields[25]);
        final Integer lastDeviceOutput = reader.readInt($responseFields[26]);
        final Integer lastDeviceOutputCurrent = reader.readInt($responseFields[27]);
        final Integer treatmentTimeLeft = reader.readInt($responseFields[28]);
        final Integer timestampSec = reader.readInt($responseFields[29]);
        final String deviceUID = reader.readString($responseFields[30]);
        final String applicationVersion = reader.readString($responseFields[31]);
        final Integer timeOfTreatmentLeft = reader.readInt($responseFields[32]);
        final Integer timeOfTreatmetExecuted = reader.readInt($responseFields[33]);
        final Integer batAverageCurrent = reader.readInt($responseFields[34]);
        final Integer batteryChargingCycles = reader.readInt($responseFields[35]);
        final Integer minBatteryTemperature = reader.readInt($responseFields[36]);
        final Integer maxBatteryTemperature = reader.readInt($responseFields[37]);
        final Integer batteryHealthPercentage = reader.readInt($responseFields[38]);
        final Integer batteryPercentage = reader.readInt($responseFields[39]);
        final Integer batteryRemainingCapacity = reader.readInt($responseFields[40]);
        // The argument order must match the constructor's parameter list exactly. Many
        // neighbouring parameters share a type, such as the long run of Integers, so swapping two
        // of them would still compile while putting values into the wrong fields.
        return new CreateEndTreatmentEvent(__typename, id, timestamp, localTimestamp, userId, treatmentId, deviceId, isTreatmentRunning, mobileType, mobileUDID, isPMSUser, endOfTreatmentReason, numOfPauses, enterNoLoadCounter, exitNoLoadCounter, treatmentDuration, treatementDuration, pause1Duration, pause2Duration, pause3Duration, errorCode, errorCodeParam, averageIntensity, maxIntensity, lastIntensity, batteryVoltage, lastDeviceOutput, lastDeviceOutputCurrent, treatmentTimeLeft, timestampSec, deviceUID, applicationVersion, timeOfTreatmentLeft, timeOfTreatmetExecuted, batAverageCurrent, batteryChargingCycles, minBatteryTemperature, maxBatteryTemperature, batteryHealthPercentage, batteryPercentage, batteryRemainingCapacity);
      }
    }
  }
}
