/*
 * Describes an add-device event as a GraphQL input object with three mandatory values (timestamp,
 * deviceId and a treatment-running flag) and ten optional ones held in Apollo Input wrappers. A
 * Builder gathers the values, and build() checks the two required strings for null and passes
 * everything to the package-private constructor, giving an immutable object. At serialization
 * Apollo calls the callback from marshaller(). That callback always writes the required fields and
 * writes each optional field only when it was set, in the order of the field declarations.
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

public final class CreateAddDeviceEventInput implements InputType {
  private final @Nonnull String timestamp;

  private final Input<String> localTimestamp;

  private final Input<String> treatmentId;

  /**
   * Required here: a plain String checked by build(), so the marshaller writes it without a
   * defined check.
   */
  private final @Nonnull String deviceId;

  /**
   * Primitive flag, always written; it is false when the builder setter is not called.
   */
  private final boolean isTreatmentRunning;

  private final Input<String> mobileType;

  private final Input<String> mobileUDID;

  private final Input<Boolean> isPMSUser;

  private final Input<String> fwVersion;

  private final Input<String> bootVersion;

  /**
   * Optional Integer marshalled with writeInt; no range or sign is checked before it is sent.
   */
  private final Input<Integer> timeOfTreatmentLeft;

  private final Input<String> deviceUID;

  private final Input<String> applicationVersion;

  CreateAddDeviceEventInput(@Nonnull String timestamp, Input<String> localTimestamp,
      Input<String> treatmentId, @Nonnull String deviceId, boolean isTreatmentRunning,
      Input<String> mobileType, Input<String> mobileUDID, Input<Boolean> isPMSUser,
      Input<String> fwVersion, Input<String> bootVersion, Input<Integer> timeOfTreatmentLeft,
      Input<String> deviceUID, Input<String> applicationVersion) {
    this.timestamp = timestamp;
    this.localTimestamp = localTimestamp;
    this.treatmentId = treatmentId;
    this.deviceId = deviceId;
    this.isTreatmentRunning = isTreatmentRunning;
    this.mobileType = mobileType;
    this.mobileUDID = mobileUDID;
    this.isPMSUser = isPMSUser;
    this.fwVersion = fwVersion;
    this.bootVersion = bootVersion;
    this.timeOfTreatmentLeft = timeOfTreatmentLeft;
    this.deviceUID = deviceUID;
    this.applicationVersion = applicationVersion;
  }

  /**
   * Optional getters unwrap their Input and return null both for a field never set and for one
   * explicitly set to null.
   */
  public @Nullable String localTimestamp() {
    return this.localTimestamp.value;
  }

  public @Nullable String treatmentId() {
    return this.treatmentId.value;
  }

  public @Nullable String mobileType() {
    return this.mobileType.value;
  }

  public @Nullable String mobileUDID() {
    return this.mobileUDID.value;
  }

  public @Nullable Boolean isPMSUser() {
    return this.isPMSUser.value;
  }

  public @Nullable String fwVersion() {
    return this.fwVersion.value;
  }

  public @Nullable String bootVersion() {
    return this.bootVersion.value;
  }

  public @Nullable Integer timeOfTreatmentLeft() {
    return this.timeOfTreatmentLeft.value;
  }

  public @Nullable String deviceUID() {
    return this.deviceUID.value;
  }

  public @Nullable String applicationVersion() {
    return this.applicationVersion.value;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public InputFieldMarshaller marshaller() {
    return new InputFieldMarshaller() {
      @Override
      public void marshal(InputFieldWriter writer) throws IOException {
        // Required fields skip the defined check: build() guarantees that timestamp and deviceId
        // are non-null, and the flag cannot be null.
        writer.writeString("timestamp", timestamp);

        // Optional fields are written only when defined. Example: a builder given only timestamp,
        // deviceId and fwVersion("1.2") writes timestamp, deviceId, isTreatmentRunning false and
        // fwVersion "1.2", and omits the other nine optional fields.
        if (localTimestamp.defined) {
          writer.writeString("localTimestamp", localTimestamp.value);
        }

        if (treatmentId.defined) {
          writer.writeString("treatmentId", treatmentId.value);
        }

        writer.writeString("deviceId", deviceId);

        writer.writeBoolean("isTreatmentRunning", isTreatmentRunning);

        if (mobileType.defined) {
          writer.writeString("mobileType", mobileType.value);
        }

        if (mobileUDID.defined) {
          writer.writeString("mobileUDID", mobileUDID.value);
        }

        if (isPMSUser.defined) {
          writer.writeBoolean("isPMSUser", isPMSUser.value);
        }

        if (fwVersion.defined) {
          writer.writeString("fwVersion", fwVersion.value);
        }

        if (bootVersion.defined) {
          writer.writeString("bootVersion", bootVersion.value);
        }

        if (timeOfTreatmentLeft.defined) {
          // timeOfTreatmentLeft.value is null when the setter was given null, and then a null is
          // written for this key.
          writer.writeInt("timeOfTreatmentLeft", timeOfTreatmentLeft.value);
        }

        if (deviceUID.defined) {
          writer.writeString("deviceUID", deviceUID.value);
        }

        if (applicationVersion.defined) {
          writer.writeString("applicationVersion", applicationVersion.value);
        }
      }
    };
  }

  public @Nonnull String deviceId() {
    return this.deviceId;
  }

  public boolean isTreatmentRunning() {
    return this.isTreatmentRunning;
  }

  public @Nonnull String timestamp() {
    return timestamp;
  }

  public static final class Builder {
    /**
     * deviceId and timestamp start null and must both be set before build(); the flag starts
     * false.
     */
    private @Nonnull String deviceId;

    private boolean isTreatmentRunning;

    private @Nonnull String timestamp;

    private Input<String> localTimestamp = Input.absent();

    private Input<String> treatmentId = Input.absent();

    private Input<String> mobileType = Input.absent();

    private Input<String> mobileUDID = Input.absent();

    private Input<Boolean> isPMSUser = Input.absent();

    private Input<String> fwVersion = Input.absent();

    private Input<String> bootVersion = Input.absent();

    private Input<Integer> timeOfTreatmentLeft = Input.absent();

    private Input<String> deviceUID = Input.absent();

    private Input<String> applicationVersion = Input.absent();

    Builder() {
    }

    public Builder timestamp(@Nonnull String timestamp) {
      this.timestamp = timestamp;
      return this;
    }

    /**
     * fromNullable marks the field defined even for null, so passing null sends an explicit null
     * instead of dropping the field.
     */
    public Builder localTimestamp(@Nullable String localTimestamp) {
      this.localTimestamp = Input.fromNullable(localTimestamp);
      return this;
    }

    public Builder treatmentId(@Nullable String treatmentId) {
      this.treatmentId = Input.fromNullable(treatmentId);
      return this;
    }

    /**
     * Takes the raw string without wrapping; a null here is only caught later, when build() runs.
     */
    public Builder deviceId(@Nonnull String deviceId) {
      this.deviceId = deviceId;
      return this;
    }

    public Builder isTreatmentRunning(boolean isTreatmentRunning) {
      this.isTreatmentRunning = isTreatmentRunning;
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

    public Builder fwVersion(@Nullable String fwVersion) {
      this.fwVersion = Input.fromNullable(fwVersion);
      return this;
    }

    public Builder bootVersion(@Nullable String bootVersion) {
      this.bootVersion = Input.fromNullable(bootVersion);
      return this;
    }

    /**
     * Replaces any earlier value; the last call before build() decides what is sent.
     */
    public Builder timeOfTreatmentLeft(@Nullable Integer timeOfTreatmentLeft) {
      this.timeOfTreatmentLeft = Input.fromNullable(timeOfTreatmentLeft);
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

    public CreateAddDeviceEventInput build() {
      // The checks run in this order, so when both timestamp and deviceId are missing the
      // exception names timestamp. Each failure is a NullPointerException carrying the message
      // shown.
      Utils.checkNotNull(timestamp, "timestamp == null");
      Utils.checkNotNull(deviceId, "deviceId == null");
      // The argument order must match the constructor's parameter list exactly. Several
      // neighbouring parameters share the type String or Input<String>, so a swap would still
      // compile.
      return new CreateAddDeviceEventInput(timestamp, localTimestamp, treatmentId, deviceId, isTreatmentRunning, mobileType, mobileUDID, isPMSUser, fwVersion, bootVersion, timeOfTreatmentLeft, deviceUID, applicationVersion);
    }
  }
}
