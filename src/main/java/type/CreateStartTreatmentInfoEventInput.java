/*
 * Holds the values for a GraphQL input object carrying treatment-start details, including battery
 * readings and several other integer values, and turns them into fields for an Apollo
 * InputFieldWriter. Every field is optional and wrapped in Input, so a Builder with nothing set
 * still builds, and its marshaller then writes no fields. Setters wrap values with
 * Input.fromNullable, which marks them defined; marshal writes only defined wrappers, in
 * declaration order, and picks writeBoolean, writeString or writeInt by the wrapped type. Getters
 * unwrap the value and cannot tell an unset field from one explicitly set to null.
 */
package type;

import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.InputFieldMarshaller;
import com.apollographql.apollo.api.InputFieldWriter;
import com.apollographql.apollo.api.InputType;

import java.io.IOException;

import javax.annotation.Nullable;

/**
 * Unlike CreateStartSessionEventInput, nothing here is required: timestamp and isTreatmentRunning
 * are wrapped and nullable, and build performs no checks.
 */
public final class CreateStartTreatmentInfoEventInput implements InputType {
  /**
   * A nullable Boolean inside Input, so it has three states: absent, explicitly null, or
   * true/false. Absent means the key is left out of the output entirely.
   */
  private final Input<Boolean> isTreatmentRunning;

  private final Input<String> mobileType;

  private final Input<String> mobileUDID;

  private final Input<String> treatmentId;

  private final Input<String> deviceId;

  private final Input<String> deviceUID;

  private final Input<String> applicationVersion;

  private final Input<String> timestamp;

  private final Input<String> localTimestamp;

  /**
   * This and the other Integer fields are boxed and wrapped, so an unset value sends no key at all
   * rather than 0.
   */
  private final Input<Integer> batteryPercentage;

  private final Input<Integer> batteryVoltage;

  private final Input<Integer> batteryRemainingCapacity;

  private final Input<Integer> maxVddh;

  private final Input<Integer> idac0CalibResult;

  private final Input<Integer> idac0CalibNumOfIter;

  private final Input<Integer> idac1CalibResult;

  private final Input<Integer> idac1CalibNumOfIter;

  private final Input<Boolean> isPMSUser;

  /**
   * Stores the wrappers as given, without checks. build always supplies non-null wrappers; any
   * other caller in the package must do the same, because the getters and marshal read value and
   * defined from each one.
   */
  CreateStartTreatmentInfoEventInput(Input<Boolean> isTreatmentRunning, Input<String> mobileType,
      Input<String> mobileUDID, Input<String> treatmentId, Input<String> deviceId,
      Input<String> deviceUID, Input<String> applicationVersion, Input<String> timestamp,
      Input<String> localTimestamp, Input<Integer> batteryPercentage, Input<Integer> batteryVoltage,
      Input<Integer> batteryRemainingCapacity, Input<Integer> maxVddh, Input<Integer> idac0CalibResult,
      Input<Integer> idac0CalibNumOfIter, Input<Integer> idac1CalibResult,
      Input<Integer> idac1CalibNumOfIter, Input<Boolean> isPMSUser) {
    this.isTreatmentRunning = isTreatmentRunning;
    this.mobileType = mobileType;
    this.mobileUDID = mobileUDID;
    this.treatmentId = treatmentId;
    this.deviceId = deviceId;
    this.deviceUID = deviceUID;
    this.applicationVersion = applicationVersion;
    this.timestamp = timestamp;
    this.localTimestamp = localTimestamp;
    this.batteryPercentage = batteryPercentage;
    this.batteryVoltage = batteryVoltage;
    this.batteryRemainingCapacity = batteryRemainingCapacity;
    this.maxVddh = maxVddh;
    this.idac0CalibResult = idac0CalibResult;
    this.idac0CalibNumOfIter = idac0CalibNumOfIter;
    this.idac1CalibResult = idac1CalibResult;
    this.idac1CalibNumOfIter = idac1CalibNumOfIter;
    this.isPMSUser = isPMSUser;
  }

  /**
   * Returns null when the field is absent or was set to null; check the defined flag, as marshal
   * does, if the difference matters.
   */
  public @Nullable Boolean isTreatmentRunning() {
    return this.isTreatmentRunning.value;
  }

  public @Nullable String mobileType() {
    return this.mobileType.value;
  }

  public @Nullable String mobileUDID() {
    return this.mobileUDID.value;
  }

  public @Nullable String treatmentId() {
    return this.treatmentId.value;
  }

  public @Nullable String deviceId() {
    return this.deviceId.value;
  }

  public @Nullable String deviceUID() {
    return this.deviceUID.value;
  }

  public @Nullable String applicationVersion() {
    return this.applicationVersion.value;
  }

  public @Nullable String timestamp() {
    return this.timestamp.value;
  }

  public @Nullable String localTimestamp() {
    return this.localTimestamp.value;
  }

  public @Nullable Integer batteryPercentage() {
    return this.batteryPercentage.value;
  }

  public @Nullable Integer batteryVoltage() {
    return this.batteryVoltage.value;
  }

  public @Nullable Integer batteryRemainingCapacity() {
    return this.batteryRemainingCapacity.value;
  }

  public @Nullable Integer maxVddh() {
    return this.maxVddh.value;
  }

  public @Nullable Integer idac0CalibResult() {
    return this.idac0CalibResult.value;
  }

  public @Nullable Integer idac0CalibNumOfIter() {
    return this.idac0CalibNumOfIter.value;
  }

  public @Nullable Integer idac1CalibResult() {
    return this.idac1CalibResult.value;
  }

  public @Nullable Integer idac1CalibNumOfIter() {
    return this.idac1CalibNumOfIter.value;
  }

  public @Nullable Boolean isPMSUser() {
    return this.isPMSUser.value;
  }

  /**
   * Returns a Builder with all eighteen fields absent. Calling build on it at once is allowed and
   * gives an input whose marshaller writes no fields.
   */
  public static Builder builder() {
    return new Builder();
  }

  @Override
  public InputFieldMarshaller marshaller() {
    // The anonymous marshaller reads the enclosing instance's final fields, so calling marshal
    // more than once writes the same fields each time.
    return new InputFieldMarshaller() {
      @Override
      public void marshal(InputFieldWriter writer) throws IOException {
        // Each check uses the wrapper's defined flag rather than a null test, so a value set to
        // null is still written as an explicit null, while an untouched one is skipped. Example:
        // setting batteryPercentage(85) and then timestamp(null) writes timestamp as null first
        // and batteryPercentage as 85 second, following declaration order, not call order.
        if (CreateStartTreatmentInfoEventInput.this.isTreatmentRunning.defined) {
          writer.writeBoolean("isTreatmentRunning", CreateStartTreatmentInfoEventInput.this.isTreatmentRunning.value);
        }
        if (CreateStartTreatmentInfoEventInput.this.mobileType.defined) {
          writer.writeString("mobileType", CreateStartTreatmentInfoEventInput.this.mobileType.value);
        }
        if (CreateStartTreatmentInfoEventInput.this.mobileUDID.defined) {
          writer.writeString("mobileUDID", CreateStartTreatmentInfoEventInput.this.mobileUDID.value);
        }
        if (CreateStartTreatmentInfoEventInput.this.treatmentId.defined) {
          writer.writeString("treatmentId", CreateStartTreatmentInfoEventInput.this.treatmentId.value);
        }
        if (CreateStartTreatmentInfoEventInput.this.deviceId.defined) {
          writer.writeString("deviceId", CreateStartTreatmentInfoEventInput.this.deviceId.value);
        }
        if (CreateStartTreatmentInfoEventInput.this.deviceUID.defined) {
          writer.writeString("deviceUID", CreateStartTreatmentInfoEventInput.this.deviceUID.value);
        }
        if (CreateStartTreatmentInfoEventInput.this.applicationVersion.defined) {
          writer.writeString("applicationVersion", CreateStartTreatmentInfoEventInput.this.applicationVersion.value);
        }
        if (CreateStartTreatmentInfoEventInput.this.timestamp.defined) {
          writer.writeString("timestamp", CreateStartTreatmentInfoEventInput.this.timestamp.value);
        }
        if (CreateStartTreatmentInfoEventInput.this.localTimestamp.defined) {
          writer.writeString("localTimestamp", CreateStartTreatmentInfoEventInput.this.localTimestamp.value);
        }
        if (CreateStartTreatmentInfoEventInput.this.batteryPercentage.defined) {
          // The eight Integer fields from batteryPercentage through idac1CalibNumOfIter go through
          // writeInt with the boxed value from the wrapper, which is null when the builder was
          // given null.
          writer.writeInt("batteryPercentage", CreateStartTreatmentInfoEventInput.this.batteryPercentage.value);
        }
        if (CreateStartTreatmentInfoEventInput.this.batteryVoltage.defined) {
          writer.writeInt("batteryVoltage", CreateStartTreatmentInfoEventInput.this.batteryVoltage.value);
        }
        if (CreateStartTreatmentInfoEventInput.this.batteryRemainingCapacity.defined) {
          writer.writeInt("batteryRemainingCapacity", CreateStartTreatmentInfoEventInput.this.batteryRemainingCapacity.value);
        }
        if (CreateStartTreatmentInfoEventInput.this.maxVddh.defined) {
          writer.writeInt("maxVddh", CreateStartTreatmentInfoEventInput.this.maxVddh.value);
        }
        if (CreateStartTreatmentInfoEventInput.this.idac0CalibResult.defined) {
          writer.writeInt("idac0CalibResult", CreateStartTreatmentInfoEventInput.this.idac0CalibResult.value);
        }
        if (CreateStartTreatmentInfoEventInput.this.idac0CalibNumOfIter.defined) {
          writer.writeInt("idac0CalibNumOfIter", CreateStartTreatmentInfoEventInput.this.idac0CalibNumOfIter.value);
        }
        if (CreateStartTreatmentInfoEventInput.this.idac1CalibResult.defined) {
          writer.writeInt("idac1CalibResult", CreateStartTreatmentInfoEventInput.this.idac1CalibResult.value);
        }
        if (CreateStartTreatmentInfoEventInput.this.idac1CalibNumOfIter.defined) {
          writer.writeInt("idac1CalibNumOfIter", CreateStartTreatmentInfoEventInput.this.idac1CalibNumOfIter.value);
        }
        // Key names are literal strings kept apart from the Java field names, so renaming a field
        // does not change the key written here.
        if (CreateStartTreatmentInfoEventInput.this.isPMSUser.defined) {
          writer.writeBoolean("isPMSUser", CreateStartTreatmentInfoEventInput.this.isPMSUser.value);
        }
      }
    };
  }

  /**
   * Mutable builder: setters replace the stored wrapper and return this, so a later call for the
   * same field wins over an earlier one.
   */
  public static final class Builder {
    /**
     * Every field starts absent, with defined false, and that is what keeps unset keys out of the
     * marshalled output.
     */
    private Input<Boolean> isTreatmentRunning = Input.absent();

    private Input<String> mobileType = Input.absent();

    private Input<String> mobileUDID = Input.absent();

    private Input<String> treatmentId = Input.absent();

    private Input<String> deviceId = Input.absent();

    private Input<String> deviceUID = Input.absent();

    private Input<String> applicationVersion = Input.absent();

    private Input<String> timestamp = Input.absent();

    private Input<String> localTimestamp = Input.absent();

    private Input<Integer> batteryPercentage = Input.absent();

    private Input<Integer> batteryVoltage = Input.absent();

    private Input<Integer> batteryRemainingCapacity = Input.absent();

    private Input<Integer> maxVddh = Input.absent();

    private Input<Integer> idac0CalibResult = Input.absent();

    private Input<Integer> idac0CalibNumOfIter = Input.absent();

    private Input<Integer> idac1CalibResult = Input.absent();

    private Input<Integer> idac1CalibNumOfIter = Input.absent();

    private Input<Boolean> isPMSUser = Input.absent();

    Builder() {
    }

    /**
     * fromNullable marks the wrapper defined even when the argument is null, so passing null sends
     * an explicit null. No setter restores the absent state, so the only way to leave a key out is
     * never to call its setter.
     */
    public Builder isTreatmentRunning(@Nullable Boolean isTreatmentRunning) {
      this.isTreatmentRunning = Input.fromNullable(isTreatmentRunning);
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

    public Builder treatmentId(@Nullable String treatmentId) {
      this.treatmentId = Input.fromNullable(treatmentId);
      return this;
    }

    public Builder deviceId(@Nullable String deviceId) {
      this.deviceId = Input.fromNullable(deviceId);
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

    /**
     * timestamp is optional here: a builder that never sets it still builds without error and
     * writes no timestamp key.
     */
    public Builder timestamp(@Nullable String timestamp) {
      this.timestamp = Input.fromNullable(timestamp);
      return this;
    }

    public Builder localTimestamp(@Nullable String localTimestamp) {
      this.localTimestamp = Input.fromNullable(localTimestamp);
      return this;
    }

    public Builder batteryPercentage(@Nullable Integer batteryPercentage) {
      this.batteryPercentage = Input.fromNullable(batteryPercentage);
      return this;
    }

    public Builder batteryVoltage(@Nullable Integer batteryVoltage) {
      this.batteryVoltage = Input.fromNullable(batteryVoltage);
      return this;
    }

    public Builder batteryRemainingCapacity(@Nullable Integer batteryRemainingCapacity) {
      this.batteryRemainingCapacity = Input.fromNullable(batteryRemainingCapacity);
      return this;
    }

    public Builder maxVddh(@Nullable Integer maxVddh) {
      this.maxVddh = Input.fromNullable(maxVddh);
      return this;
    }

    public Builder idac0CalibResult(@Nullable Integer idac0CalibResult) {
      this.idac0CalibResult = Input.fromNullable(idac0CalibResult);
      return this;
    }

    public Builder idac0CalibNumOfIter(@Nullable Integer idac0CalibNumOfIter) {
      this.idac0CalibNumOfIter = Input.fromNullable(idac0CalibNumOfIter);
      return this;
    }

    public Builder idac1CalibResult(@Nullable Integer idac1CalibResult) {
      this.idac1CalibResult = Input.fromNullable(idac1CalibResult);
      return this;
    }

    public Builder idac1CalibNumOfIter(@Nullable Integer idac1CalibNumOfIter) {
      this.idac1CalibNumOfIter = Input.fromNullable(idac1CalibNumOfIter);
      return this;
    }

    public Builder isPMSUser(@Nullable Boolean isPMSUser) {
      this.isPMSUser = Input.fromNullable(isPMSUser);
      return this;
    }

    /**
     * Performs no validation, so it never throws for missing values. Each call creates a new
     * instance from the builder's current wrappers, so one builder can produce several inputs that
     * differ only by the setter calls made between builds.
     */
    public CreateStartTreatmentInfoEventInput build() {
      return new CreateStartTreatmentInfoEventInput(isTreatmentRunning, mobileType, mobileUDID, treatmentId, deviceId, deviceUID, applicationVersion, timestamp, localTimestamp, batteryPercentage, batteryVoltage, batteryRemainingCapacity, maxVddh, idac0CalibResult, idac0CalibNumOfIter, idac1CalibResult, idac1CalibNumOfIter, isPMSUser);
    }
  }
}
