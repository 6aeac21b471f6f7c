/*
 * Holds the arguments for creating an end-of-treatment event and turns them into GraphQL input
 * fields through the Apollo client's InputType contract. A caller gets a Builder from builder(),
 * sets timestamp and deviceId, optionally sets isTreatmentRunning and any of the other values, and
 * calls build(), which rejects a missing timestamp or deviceId. Each optional value is kept in an
 * Input wrapper that records whether it was set at all, separately from the value itself. When
 * Apollo serializes the request it calls marshaller(). The marshal step always writes the three
 * required fields and writes an optional field only when its wrapper is defined, so unset fields
 * are left out of the payload rather than sent as null.
 */
package type;

import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.InputFieldMarshaller;
import com.apollographql.apollo.api.InputFieldWriter;
import com.apollographql.apollo.api.InputType;
import com.apollographql.apollo.api.internal.Utils;

import java.io.IOException;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * Instances are immutable once built: every field is final and only the package-private
 * constructor assigns them. Marshalling the same object more than once therefore writes the same
 * fields with the same values.
 */
public final class CreateEndTreatmentEventInput implements InputType {
  /**
   * Required and held as a plain String; build() ensures it is non-null, and the marshaller writes
   * it on every call.
   */
  @Nonnull private final String timestamp;
  /**
   * From here on, optional values are held as Input wrappers, never as raw values. A wrapper whose
   * defined flag is false was never set and is skipped when marshalling. A defined wrapper with a
   * null value is written as an explicit null.
   */
  private final Input<String> localTimestamp;
  private final Input<String> treatmentId;
  @Nonnull private final String deviceId;
  /**
   * A primitive, so unlike the wrapped fields it cannot be absent: it is always written, and it is
   * false when the builder's setter was never called.
   */
  private final boolean isTreatmentRunning;
  private final Input<String> mobileType;
  private final Input<String> mobileUDID;
  private final Input<Boolean> isPMSUser;
  private final Input<Integer> endOfTreatmentReason;
  private final Input<Integer> numOfPauses;
  private final Input<Integer> enterNoLoadCounter;
  private final Input<Integer> exitNoLoadCounter;
  private final Input<Integer> treatmentDuration;
  /**
   * Separate from treatmentDuration. Each of the two is set, read and written under its own key,
   * and setting one leaves the other absent.
   */
  private final Input<Integer> treatementDuration;
  private final Input<Integer> pause1Duration;
  private final Input<Integer> pause2Duration;
  private final Input<Integer> pause3Duration;
  private final Input<String> errorCode;
  private final Input<Integer> errorCodeParam;
  private final Input<Integer> averageIntensity;
  private final Input<Integer> maxIntensity;
  private final Input<Integer> lastIntensity;
  private final Input<Integer> batteryVoltage;
  private final Input<Integer> lastDeviceOutput;
  private final Input<Integer> lastDeviceOutputCurrent;
  private final Input<Integer> treatmentTimeLeft;
  /**
   * An optional Integer that is independent of the required timestamp String; neither one is
   * derived from the other.
   */
  private final Input<Integer> timestampSec;
  private final Input<String> deviceUID;
  private final Input<String> applicationVersion;
  private final Input<Integer> timeOfTreatmentLeft;
  private final Input<Integer> timeOfTreatmetExecuted;
  private final Input<Integer> batAverageCurrent;
  private final Input<Integer> batteryChargingCycles;
  private final Input<Integer> minBatteryTemperature;
  private final Input<Integer> maxBatteryTemperature;
  private final Input<Integer> batteryHealthPercentage;
  private final Input<Integer> batteryPercentage;
  private final Input<Integer> batteryRemainingCapacity;

  /**
   * Package-private and stores each reference exactly as given, with no null checks; those checks
   * happen only in Builder.build. Many parameters share a type, so passing two same-typed
   * arguments in swapped order would still compile but would write values under the wrong keys.
   * The argument list in build() must keep the same order as this signature.
   */
  CreateEndTreatmentEventInput(@Nonnull String timestamp, Input<String> localTimestamp, Input<String> treatmentId, @Nonnull String deviceId, boolean isTreatmentRunning, Input<String> mobileType, Input<String> mobileUDID, Input<Boolean> isPMSUser, Input<Integer> endOfTreatmentReason, Input<Integer> numOfPauses, Input<Integer> enterNoLoadCounter, Input<Integer> exitNoLoadCounter, Input<Integer> treatmentDuration, Input<Integer> treatementDuration, Input<Integer> pause1Duration, Input<Integer> pause2Duration, Input<Integer> pause3Duration, Input<String> errorCode, Input<Integer> errorCodeParam, Input<Integer> averageIntensity, Input<Integer> maxIntensity, Input<Integer> lastIntensity, Input<Integer> batteryVoltage, Input<Integer> lastDeviceOutput, Input<Integer> lastDeviceOutputCurrent, Input<Integer> treatmentTimeLeft, Input<Integer> timestampSec, Input<String> deviceUID, Input<String> applicationVersion, Input<Integer> timeOfTreatmentLeft, Input<Integer> timeOfTreatmetExecuted, Input<Integer> batAverageCurrent, Input<Integer> batteryChargingCycles, Input<Integer> minBatteryTemperature, Input<Integer> maxBatteryTemperature, Input<Integer> batteryHealthPercentage, Input<Integer> batteryPercentage, Input<Integer> batteryRemainingCapacity) {
    this.timestamp = timestamp;
    this.localTimestamp = localTimestamp;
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
   * Returns the wrapped value, which is null both when the field was never set and when it was set
   * to null. These accessors cannot tell those two cases apart; only the marshaller sees the
   * defined flag.
   */
  @Nullable
  public String localTimestamp() {
    return this.localTimestamp.value;
  }

  @Nullable
  public String treatmentId() {
    return this.treatmentId.value;
  }

  @Nullable
  public String mobileType() {
    return this.mobileType.value;
  }

  @Nullable
  public String mobileUDID() {
    return this.mobileUDID.value;
  }

  /**
   * Returns a boxed Boolean that may be null, so assigning it straight to a primitive boolean
   * throws NullPointerException when the field is absent or null.
   */
  @Nullable
  public Boolean isPMSUser() {
    return this.isPMSUser.value;
  }

  /**
   * Like every Integer accessor here, this may return null; unboxing it into an int without a
   * check throws NullPointerException.
   */
  @Nullable
  public Integer endOfTreatmentReason() {
    return this.endOfTreatmentReason.value;
  }

  @Nullable
  public Integer numOfPauses() {
    return this.numOfPauses.value;
  }

  @Nullable
  public Integer enterNoLoadCounter() {
    return this.enterNoLoadCounter.value;
  }

  @Nullable
  public Integer exitNoLoadCounter() {
    return this.exitNoLoadCounter.value;
  }

  @Nullable
  public Integer treatmentDuration() {
    return this.treatmentDuration.value;
  }

  /**
   * Reads only its own wrapper and never falls back to treatmentDuration, even when that field is
   * set and this one is absent.
   */
  @Nullable
  public Integer treatementDuration() {
    return this.treatementDuration.value;
  }

  @Nullable
  public Integer pause1Duration() {
    return this.pause1Duration.value;
  }

  @Nullable
  public Integer pause2Duration() {
    return this.pause2Duration.value;
  }

  @Nullable
  public Integer pause3Duration() {
    return this.pause3Duration.value;
  }

  @Nullable
  public String errorCode() {
    return this.errorCode.value;
  }

  @Nullable
  public Integer errorCodeParam() {
    return this.errorCodeParam.value;
  }

  @Nullable
  public Integer averageIntensity() {
    return this.averageIntensity.value;
  }

  @Nullable
  public Integer maxIntensity() {
    return this.maxIntensity.value;
  }

  @Nullable
  public Integer lastIntensity() {
    return this.lastIntensity.value;
  }

  @Nullable
  public Integer batteryVoltage() {
    return this.batteryVoltage.value;
  }

  @Nullable
  public Integer lastDeviceOutput() {
    return this.lastDeviceOutput.value;
  }

  @Nullable
  public Integer lastDeviceOutputCurrent() {
    return this.lastDeviceOutputCurrent.value;
  }

  @Nullable
  public Integer treatmentTimeLeft() {
    return this.treatmentTimeLeft.value;
  }

  @Nullable
  public Integer timestampSec() {
    return this.timestampSec.value;
  }

  @Nullable
  public String deviceUID() {
    return this.deviceUID.value;
  }

  @Nullable
  public String applicationVersion() {
    return this.applicationVersion.value;
  }

  @Nullable
  public Integer timeOfTreatmentLeft() {
    return this.timeOfTreatmentLeft.value;
  }

  @Nullable
  public Integer timeOfTreatmetExecuted() {
    return this.timeOfTreatmetExecuted.value;
  }

  @Nullable
  public Integer batAverageCurrent() {
    return this.batAverageCurrent.value;
  }

  @Nullable
  public Integer batteryChargingCycles() {
    return this.batteryChargingCycles.value;
  }

  @Nullable
  public Integer minBatteryTemperature() {
    return this.minBatteryTemperature.value;
  }

  @Nullable
  public Integer maxBatteryTemperature() {
    return this.maxBatteryTemperature.value;
  }

  @Nullable
  public Integer batteryHealthPercentage() {
    return this.batteryHealthPercentage.value;
  }

  @Nullable
  public Integer batteryPercentage() {
    return this.batteryPercentage.value;
  }

  @Nullable
  public Integer batteryRemainingCapacity() {
    return this.batteryRemainingCapacity.value;
  }

  /**
   * Each call returns a new Builder with every optional field absent, so separate callers never
   * share builder state.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Returns a new anonymous marshaller on each call. It reads the enclosing object's final fields
   * when marshal runs, so the output depends only on the values fixed at build time.
   */
  @Override
  public InputFieldMarshaller marshaller() {
    return new InputFieldMarshaller() {
      @Override
      public void marshal(InputFieldWriter writer) throws IOException {
        // Written unconditionally; build() has already rejected a null timestamp, so this never
        // writes a missing required value.
        writer.writeString("timestamp", timestamp);
        // Example: a builder that called localTimestamp(null) holds a defined wrapper with a null
        // value, so the field is written as null. A builder that never called the setter holds an
        // absent wrapper, and the key is omitted entirely.
        if (localTimestamp.defined) {
          writer.writeString("localTimestamp", localTimestamp.value);
        }
          if (treatmentId.defined) {
            writer.writeString("treatmentId", treatmentId.value);
          }
        writer.writeString("deviceId", deviceId);
        // The primitive is boxed into a Boolean for the writer; with no setter call it is written
        // as false, never omitted.
        writer.writeBoolean("isTreatmentRunning", isTreatmentRunning);
          if (mobileType.defined) {
            writer.writeString("mobileType", mobileType.value);
          }
          if (mobileUDID.defined) {
            writer.writeString("mobileUDID", mobileUDID.value);
          }
          if (isPMSUser.defined) {
            // The wrapped Boolean is passed as is, so a defined wrapper with a null value writes a
            // null rather than throwing.
            writer.writeBoolean("isPMSUser", isPMSUser.value);
          }
          if (endOfTreatmentReason.defined) {
            // writeInt receives the boxed Integer, so an explicitly null value is passed through
            // as null and is not unboxed here.
            writer.writeInt("endOfTreatmentReason", endOfTreatmentReason.value);
          }
          if (numOfPauses.defined) {
            writer.writeInt("numOfPauses", numOfPauses.value);
          }
          if (enterNoLoadCounter.defined) {
            writer.writeInt("enterNoLoadCounter", enterNoLoadCounter.value);
          }
          if (exitNoLoadCounter.defined) {
            writer.writeInt("exitNoLoadCounter", exitNoLoadCounter.value);
          }
          if (treatmentDuration.defined) {
            writer.writeInt("treatmentDuration", treatmentDuration.value);
          }
          // Written after treatmentDuration under its own key; when both are defined, the payload
          // carries both keys with their separate values.
          if (treatementDuration.defined) {
            writer.writeInt("treatementDuration", treatementDuration.value);
          }
          if (pause1Duration.defined) {
            writer.writeInt("pause1Duration", pause1Duration.value);
          }
          if (pause2Duration.defined) {
            writer.writeInt("pause2Duration", pause2Duration.value);
          }
          if (pause3Duration.defined) {
            writer.writeInt("pause3Duration", pause3Duration.value);
          }
          // errorCode is written as a string, while errorCodeParam just below is written as an
          // integer; each is guarded by its own defined flag.
          if (errorCode.defined) {
            writer.writeString("errorCode", errorCode.value);
          }
          if (errorCodeParam.defined) {
            writer.writeInt("errorCodeParam", errorCodeParam.value);
          }
          if (averageIntensity.defined) {
            writer.writeInt("averageIntensity", averageIntensity.value);
          }
          if (maxIntensity.defined) {
            writer.writeInt("maxIntensity", maxIntensity.value);
          }
          if (lastIntensity.defined) {
            writer.writeInt("lastIntensity", lastIntensity.value);
          }
          if (batteryVoltage.defined) {
            writer.writeInt("batteryVoltage", batteryVoltage.value);
          }
          if (lastDeviceOutput.defined) {
            writer.writeInt("lastDeviceOutput", lastDeviceOutput.value);
          }
          if (lastDeviceOutputCurrent.defined) {
            writer.writeInt("lastDeviceOutputCurrent", lastDeviceOutputCurrent.value);
          }
          if (treatmentTimeLeft.defined) {
            writer.writeInt("treatmentTimeLeft", treatmentTimeLeft.value);
          }
          // Sent as an integer under its own key, next to the string timestamp written at the
          // start.
          if (timestampSec.defined) {
            writer.writeInt("timestampSec", timestampSec.value);
          }
          if (deviceUID.defined) {
            writer.writeString("deviceUID", deviceUID.value);
          }
          if (applicationVersion.defined) {
            writer.writeString("applicationVersion", applicationVersion.value);
          }
          if (timeOfTreatmentLeft.defined) {
            writer.writeInt("timeOfTreatmentLeft", timeOfTreatmentLeft.value);
          }
          if (timeOfTreatmetExecuted.defined) {
            writer.writeInt("timeOfTreatmetExecuted", timeOfTreatmetExecuted.value);
          }
          if (batAverageCurrent.defined) {
            writer.writeInt("batAverageCurrent", batAverageCurrent.value);
          }
          if (batteryChargingCycles.defined) {
            writer.writeInt("batteryChargingCycles", batteryChargingCycles.value);
          }
          if (minBatteryTemperature.defined) {
            writer.writeInt("minBatteryTemperature", minBatteryTemperature.value);
          }
          if (maxBatteryTemperature.defined) {
            writer.writeInt("maxBatteryTemperature", maxBatteryTemperature.value);
          }
          if (batteryHealthPercentage.defined) {
            writer.writeInt("batteryHealthPercentage", batteryHealthPercentage.value);
          }
          if (batteryPercentage.defined) {
            writer.writeInt("batteryPercentage", batteryPercentage.value);
          }
          // Last optional field. A new field needs a field declaration, a constructor parameter, a
          // build() argument in the matching position, a builder setter with an absent default,
          // and a guarded write here; leaving out the write would drop the field silently.
          if (batteryRemainingCapacity.defined) {
            writer.writeInt("batteryRemainingCapacity", batteryRemainingCapacity.value);
          }
      }
    };
  }

  /**
   * Non-null for any instance made through the builder, because build() checks it; code that calls
   * the constructor directly gets no such check.
   */
  @Nonnull
  public String deviceId() {
    return this.deviceId;
  }

  /**
   * Returns the stored primitive, false when the builder left it unset.
   */
  public boolean isTreatmentRunning() {
    return this.isTreatmentRunning;
  }

  @Nonnull
  public String timestamp() {
    return this.timestamp;
  }

  /**
   * Mutable and without synchronization. Each setter replaces a wrapper rather than changing one,
   * so objects already built keep their values when the builder is changed afterwards. build() can
   * be called again to make another instance from the current state.
   */
  public static final class Builder {
    /**
     * Starts as null despite the annotation; only build() enforces that it has been set.
     */
    @Nonnull private String deviceId;
    /**
     * Defaults to false and is never checked by build(), so forgetting to set it sends false
     * rather than failing.
     */
    private boolean isTreatmentRunning;
    @Nonnull private String timestamp;
    /**
     * Every optional field starts absent, which is what lets the marshaller omit fields the caller
     * never touched.
     */
    private Input<String> localTimestamp = Input.absent();
    private Input<String> treatmentId = Input.absent();
    private Input<String> mobileType = Input.absent();
    private Input<String> mobileUDID = Input.absent();
    private Input<Boolean> isPMSUser = Input.absent();
    private Input<Integer> endOfTreatmentReason = Input.absent();
    private Input<Integer> numOfPauses = Input.absent();
    private Input<Integer> enterNoLoadCounter = Input.absent();
    private Input<Integer> exitNoLoadCounter = Input.absent();
    private Input<Integer> treatmentDuration = Input.absent();
    private Input<Integer> treatementDuration = Input.absent();
    private Input<Integer> pause1Duration = Input.absent();
    private Input<Integer> pause2Duration = Input.absent();
    private Input<Integer> pause3Duration = Input.absent();
    private Input<String> errorCode = Input.absent();
    private Input<Integer> errorCodeParam = Input.absent();
    private Input<Integer> averageIntensity = Input.absent();
    private Input<Integer> maxIntensity = Input.absent();
    private Input<Integer> lastIntensity = Input.absent();
    private Input<Integer> batteryVoltage = Input.absent();
    private Input<Integer> lastDeviceOutput = Input.absent();
    private Input<Integer> lastDeviceOutputCurrent = Input.absent();
    private Input<Integer> treatmentTimeLeft = Input.absent();
    private Input<Integer> timestampSec = Input.absent();
    private Input<String> deviceUID = Input.absent();
    private Input<String> applicationVersion = Input.absent();
    private Input<Integer> timeOfTreatmentLeft = Input.absent();
    private Input<Integer> timeOfTreatmetExecuted = Input.absent();
    private Input<Integer> batAverageCurrent = Input.absent();
    private Input<Integer> batteryChargingCycles = Input.absent();
    private Input<Integer> minBatteryTemperature = Input.absent();
    private Input<Integer> maxBatteryTemperature = Input.absent();
    private Input<Integer> batteryHealthPercentage = Input.absent();
    private Input<Integer> batteryPercentage = Input.absent();
    private Input<Integer> batteryRemainingCapacity = Input.absent();

    /**
     * Package-private, so code outside the package must start from
     * CreateEndTreatmentEventInput.builder().
     */
    Builder() {
    }

    /**
     * Input.fromNullable marks the wrapper as defined even for a null argument. Passing null
     * therefore sends an explicit null for this field instead of leaving it out, and the only way
     * to omit the field is not to call the setter.
     */
    public Builder localTimestamp(@Nullable String localTimestamp) {
      this.localTimestamp = Input.fromNullable(localTimestamp);
      return this;
    }

    /**
     * Calling a setter again replaces the earlier wrapper, so the last call before build() wins.
     */
    public Builder treatmentId(@Nullable String treatmentId) {
      this.treatmentId = Input.fromNullable(treatmentId);
      return this;
    }

    public Builder mobileType(@Nullable String mobileType) {
      this.mobileType = Input.fromNullable(mobileType);
      return this;
    }

    public Builder mobileUDID(@Nullable String mobileUDID) {
      this.mobileUDID = Input.fromNullable(mobileUDID);
      return this;
    }

    public Builder isPMSUser(@Nullable Boolean isPMSUser) {
      this.isPMSUser = Input.fromNullable(isPMSUser);
      return this;
    }

    public Builder endOfTreatmentReason(@Nullable Integer endOfTreatmentReason) {
      this.endOfTreatmentReason = Input.fromNullable(endOfTreatmentReason);
      return this;
    }

    public Builder numOfPauses(@Nullable Integer numOfPauses) {
      this.numOfPauses = Input.fromNullable(numOfPauses);
      return this;
    }

    public Builder enterNoLoadCounter(@Nullable Integer enterNoLoadCounter) {
      this.enterNoLoadCounter = Input.fromNullable(enterNoLoadCounter);
      return this;
    }

    public Builder exitNoLoadCounter(@Nullable Integer exitNoLoadCounter) {
      this.exitNoLoadCounter = Input.fromNullable(exitNoLoadCounter);
      return this;
    }

    public Builder treatmentDuration(@Nullable Integer treatmentDuration) {
      this.treatmentDuration = Input.fromNullable(treatmentDuration);
      return this;
    }

    /**
     * Sets only this key; treatmentDuration stays as it was, absent unless its own setter is
     * called.
     */
    public Builder treatementDuration(@Nullable Integer treatementDuration) {
      this.treatementDuration = Input.fromNullable(treatementDuration);
      return this;
    }

    public Builder pause1Duration(@Nullable Integer pause1Duration) {
      this.pause1Duration = Input.fromNullable(pause1Duration);
      return this;
    }

    public Builder pause2Duration(@Nullable Integer pause2Duration) {
      this.pause2Duration = Input.fromNullable(pause2Duration);
      return this;
    }

    public Builder pause3Duration(@Nullable Integer pause3Duration) {
      this.pause3Duration = Input.fromNullable(pause3Duration);
      return this;
    }

    public Builder errorCode(@Nullable String errorCode) {
      this.errorCode = Input.fromNullable(errorCode);
      return this;
    }

    public Builder errorCodeParam(@Nullable Integer errorCodeParam) {
      this.errorCodeParam = Input.fromNullable(errorCodeParam);
      return this;
    }

    public Builder averageIntensity(@Nullable Integer averageIntensity) {
      this.averageIntensity = Input.fromNullable(averageIntensity);
      return this;
    }

    public Builder maxIntensity(@Nullable Integer maxIntensity) {
      this.maxIntensity = Input.fromNullable(maxIntensity);
      return this;
    }

    public Builder lastIntensity(@Nullable Integer lastIntensity) {
      this.lastIntensity = Input.fromNullable(lastIntensity);
      return this;
    }

    public Builder batteryVoltage(@Nullable Integer batteryVoltage) {
      this.batteryVoltage = Input.fromNullable(batteryVoltage);
      return this;
    }

    public Builder lastDeviceOutput(@Nullable Integer lastDeviceOutput) {
      this.lastDeviceOutput = Input.fromNullable(lastDeviceOutput);
      return this;
    }

    public Builder lastDeviceOutputCurrent(@Nullable Integer lastDeviceOutputCurrent) {
      this.lastDeviceOutputCurrent = Input.fromNullable(lastDeviceOutputCurrent);
      return this;
    }

    public Builder treatmentTimeLeft(@Nullable Integer treatmentTimeLeft) {
      this.treatmentTimeLeft = Input.fromNullable(treatmentTimeLeft);
      return this;
    }

    /**
     * Takes an Integer number and is unrelated to the required timestamp String set through
     * timestamp().
     */
    public Builder timestampSec(@Nullable Integer timestampSec) {
      this.timestampSec = Input.fromNullable(timestampSec);
      return this;
    }

    public Builder deviceUID(@Nullable String deviceUID) {
      this.deviceUID = Input.fromNullable(deviceUID);
      return this;
    }

    public Builder applicationVersion(@Nullable String applicationVersion) {
      this.applicationVersion = Input.fromNullable(applicationVersion);
      return this;
    }

    public Builder timeOfTreatmentLeft(@Nullable Integer timeOfTreatmentLeft) {
      this.timeOfTreatmentLeft = Input.fromNullable(timeOfTreatmentLeft);
      return this;
    }

    public Builder timeOfTreatmetExecuted(@Nullable Integer timeOfTreatmetExecuted) {
      this.timeOfTreatmetExecuted = Input.fromNullable(timeOfTreatmetExecuted);
      return this;
    }

    public Builder batAverageCurrent(@Nullable Integer batAverageCurrent) {
      this.batAverageCurrent = Input.fromNullable(batAverageCurrent);
      return this;
    }

    public Builder batteryChargingCycles(@Nullable Integer batteryChargingCycles) {
      this.batteryChargingCycles = Input.fromNullable(batteryChargingCycles);
      return this;
    }

    public Builder minBatteryTemperature(@Nullable Integer minBatteryTemperature) {
      this.minBatteryTemperature = Input.fromNullable(minBatteryTemperature);
      return this;
    }

    public Builder maxBatteryTemperature(@Nullable Integer maxBatteryTemperature) {
      this.maxBatteryTemperature = Input.fromNullable(maxBatteryTemperature);
      return this;
    }

    public Builder batteryHealthPercentage(@Nullable Integer batteryHealthPercentage) {
      this.batteryHealthPercentage = Input.fromNullable(batteryHealthPercentage);
      return this;
    }

    public Builder batteryPercentage(@Nullable Integer batteryPercentage) {
      this.batteryPercentage = Input.fromNullable(batteryPercentage);
      return this;
    }

    public Builder batteryRemainingCapacity(@Nullable Integer batteryRemainingCapacity) {
      this.batteryRemainingCapacity = Input.fromNullable(batteryRemainingCapacity);
      return this;
    }

    /**
     * Fails fast with a NullPointerException carrying the given message when a required field is
     * still null. For example, a builder with deviceId set but no timestamp throws "timestamp ==
     * null" before deviceId is checked.
     */
    public CreateEndTreatmentEventInput build() {
      Utils.checkNotNull(timestamp, "timestamp == null");
      Utils.checkNotNull(deviceId, "deviceId == null");
      // The builder's wrapper references are passed on unchanged, so the built object and the
      // builder point to the same wrappers until a setter replaces one.
      return new CreateEndTreatmentEventInput(timestamp, localTimestamp, treatmentId, deviceId, isTreatmentRunning, mobileType, mobileUDID, isPMSUser, endOfTreatmentReason, numOfPauses, enterNoLoadCounter, exitNoLoadCounter, treatmentDuration, treatementDuration, pause1Duration, pause2Duration, pause3Duration, errorCode, errorCodeParam, averageIntensity, maxIntensity, lastIntensity, batteryVoltage, lastDeviceOutput, lastDeviceOutputCurrent, treatmentTimeLeft, timestampSec, deviceUID, applicationVersion, timeOfTreatmentLeft, timeOfTreatmetExecuted, batAverageCurrent, batteryChargingCycles, minBatteryTemperature, maxBatteryTemperature, batteryHealthPercentage, batteryPercentage, batteryRemainingCapacity);
    }

    /**
     * No null check here; a null passed in is only caught when build() is called.
     */
    public Builder deviceId(@Nonnull String deviceId) {
      this.deviceId = deviceId;
      return this;
    }

    /**
     * Optional despite being a required field in the payload; see the default on the builder
     * field.
     */
    public Builder isTreatmentRunning(boolean isTreatmentRunning) {
      this.isTreatmentRunning = isTreatmentRunning;
      return this;
    }

    /**
     * Like deviceId, it accepts a null without complaint, and the failure surfaces only in
     * build().
     */
    public Builder timestamp(@Nonnull String timestamp) {
      this.timestamp = timestamp;
      return this;
    }
  }
}
