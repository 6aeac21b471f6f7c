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
 * Input object that allows the creation of an ota start event.
 */
public final class CreateOtaStartEventInput implements InputType {
  /**
   * timestamp, deviceId and isTreatmentRunning are held as plain values and are always written by
   * the marshaller. Every Input-wrapped field is optional and is written only when its builder
   * setter was called.
   */
  private final @Nonnull String timestamp;

  private final Input<String> localTimestamp;

  private final Input<String> treatmentId;

  private final @Nonnull String deviceId;

  private final boolean isTreatmentRunning;

  private final Input<String> mobileType;

  private final Input<String> mobileUDID;

  private final Input<Boolean> isPMSUser;

  private final Input<String> currentFwVersion;

  private final Input<String> newFwVersion;

  private final Input<String> deviceUID;

  private final Input<String> applicationVersion;

  /**
   * This constructor is package-private, so outside code must go through Builder.build, which
   * rejects a null timestamp or deviceId. The constructor itself checks nothing: a null Input
   * argument makes its getter and marshal throw NullPointerException.
   */
  CreateOtaStartEventInput(@Nonnull String timestamp, Input<String> localTimestamp,
      Input<String> treatmentId, @Nonnull String deviceId, boolean isTreatmentRunning,
      Input<String> mobileType, Input<String> mobileUDID, Input<Boolean> isPMSUser,
      Input<String> currentFwVersion, Input<String> newFwVersion, Input<String> deviceUID,
      Input<String> applicationVersion) {
    this.timestamp = timestamp;
    this.localTimestamp = localTimestamp;
    this.treatmentId = treatmentId;
    this.deviceId = deviceId;
    this.isTreatmentRunning = isTreatmentRunning;
    this.mobileType = mobileType;
    this.mobileUDID = mobileUDID;
    this.isPMSUser = isPMSUser;
    this.currentFwVersion = currentFwVersion;
    this.newFwVersion = newFwVersion;
    this.deviceUID = deviceUID;
    this.applicationVersion = applicationVersion;
  }

  /**
   * The local datetime when the event was created.
   */
  public @Nullable String localTimestamp() {
    // This returns null both when the field was never set and when it was set to null explicitly.
    // Only the marshaller tells the two apart, through defined.
    return this.localTimestamp.value;
  }

  /**
   * The ID for the treatment the event is tied to.
   */
  public @Nullable String treatmentId() {
    return this.treatmentId.value;
  }

  /**
   * What type of mobile device the event was created on.
   */
  public @Nullable String mobileType() {
    return this.mobileType.value;
  }

  /**
   * The unique identifier of the user's mobile device.
   */
  public @Nullable String mobileUDID() {
    return this.mobileUDID.value;
  }

  /**
   * Whether the user is a PMS user or not.
   */
  public @Nullable Boolean isPMSUser() {
    return this.isPMSUser.value;
  }

  /**
   * Current firmware version on the device before the OTA upgrade process.
   */
  public @Nullable String currentFwVersion() {
    return this.currentFwVersion.value;
  }

  /**
   * New firmware version to be upgraded after the OTA upgrade process.
   */
  public @Nullable String newFwVersion() {
    return this.newFwVersion.value;
  }

  /**
   * Device ID of the associated Bluetooth.
   */
  public @Nullable String deviceUID() {
    return this.deviceUID.value;
  }

  /**
   * Current version of the app.
   */
  public @Nullable String applicationVersion() {
    return this.applicationVersion.value;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public InputFieldMarshaller marshaller() {
    // A new marshaller is created on each call, and it reads only final fields, so repeated calls
    // write the same keys with the same values.
    return new InputFieldMarshaller() {
      @Override
      public void marshal(InputFieldWriter writer) throws IOException {
        // This is written unconditionally, and build guarantees it is non-null.
        writer.writeString("timestamp", CreateOtaStartEventInput.this.timestamp);
        // defined is false only for Input.absent(), which is the builder default. An unset field
        // therefore leaves its key out entirely, while a setter called with null sends the key
        // with an explicit null.
        if (CreateOtaStartEventInput.this.localTimestamp.defined) {
          writer.writeString("localTimestamp", CreateOtaStartEventInput.this.localTimestamp.value);
        }
        if (CreateOtaStartEventInput.this.treatmentId.defined) {
          writer.writeString("treatmentId", CreateOtaStartEventInput.this.treatmentId.value);
        }
        writer.writeString("deviceId", CreateOtaStartEventInput.this.deviceId);
        // A primitive has no absent state, so if the builder setter was never called this sends
        // false.
        writer.writeBoolean("isTreatmentRunning", CreateOtaStartEventInput.this.isTreatmentRunning);
        if (CreateOtaStartEventInput.this.mobileType.defined) {
          writer.writeString("mobileType", CreateOtaStartEventInput.this.mobileType.value);
        }
        if (CreateOtaStartEventInput.this.mobileUDID.defined) {
          writer.writeString("mobileUDID", CreateOtaStartEventInput.this.mobileUDID.value);
        }
        if (CreateOtaStartEventInput.this.isPMSUser.defined) {
          // value may be null here when the setter was given null, and the writer receives that
          // null.
          writer.writeBoolean("isPMSUser", CreateOtaStartEventInput.this.isPMSUser.value);
        }
        if (CreateOtaStartEventInput.this.currentFwVersion.defined) {
          writer.writeString("currentFwVersion", CreateOtaStartEventInput.this.currentFwVersion.value);
        }
        if (CreateOtaStartEventInput.this.newFwVersion.defined) {
          writer.writeString("newFwVersion", CreateOtaStartEventInput.this.newFwVersion.value);
        }
        if (CreateOtaStartEventInput.this.deviceUID.defined) {
          writer.writeString("deviceUID", CreateOtaStartEventInput.this.deviceUID.value);
        }
        if (CreateOtaStartEventInput.this.applicationVersion.defined) {
          writer.writeString("applicationVersion", CreateOtaStartEventInput.this.applicationVersion.value);
        }
      }
    };
  }

  /**
   * ID of the device used by the user.
   */
  public @Nonnull String deviceId() {
    return this.deviceId;
  }

  /**
   * True if a treatment is in progress at the time of the OTA upgrade.
   */
  public boolean isTreatmentRunning() {
    return this.isTreatmentRunning;
  }

  /**
   * The datetime when the event was created.
   */
  public @Nonnull String timestamp() {
    return this.timestamp;
  }

  public static final class Builder {
    private @Nonnull String timestamp;

    /**
     * Optional fields start absent, so only the fields a caller touches reach the request.
     */
    private Input<String> localTimestamp = Input.absent();

    private Input<String> treatmentId = Input.absent();

    private @Nonnull String deviceId;

    /**
     * This defaults to false, and build does not check whether its setter ran.
     */
    private boolean isTreatmentRunning;

    private Input<String> mobileType = Input.absent();

    private Input<String> mobileUDID = Input.absent();

    private Input<Boolean> isPMSUser = Input.absent();

    private Input<String> currentFwVersion = Input.absent();

    private Input<String> newFwVersion = Input.absent();

    private Input<String> deviceUID = Input.absent();

    private Input<String> applicationVersion = Input.absent();

    Builder() {
    }

    /**
     * The local datetime when the event was created.
     */
    public Builder localTimestamp(@Nullable String localTimestamp) {
      // fromNullable marks the input as defined even for null. Calling this with null therefore
      // differs from not calling it: the key is sent with a null value.
      this.localTimestamp = Input.fromNullable(localTimestamp);
      return this;
    }

    /**
     * The ID for the treatment the event is tied to.
     */
    public Builder treatmentId(@Nullable String treatmentId) {
      this.treatmentId = Input.fromNullable(treatmentId);
      return this;
    }

    /**
     * What type of mobile device the event was created on.
     */
    public Builder mobileType(@Nullable String mobileType) {
      this.mobileType = Input.fromNullable(mobileType);
      return this;
    }

    /**
     * The unique identifier of the user's mobile device.
     */
    public Builder mobileUDID(@Nullable String mobileUDID) {
      this.mobileUDID = Input.fromNullable(mobileUDID);
      return this;
    }

    /**
     * Whether the user is a PMS user or not.
     */
    public Builder isPMSUser(@Nullable Boolean isPMSUser) {
      this.isPMSUser = Input.fromNullable(isPMSUser);
      return this;
    }

    /**
     * Current firmware version on the device before the OTA upgrade process.
     */
    public Builder currentFwVersion(@Nullable String currentFwVersion) {
      this.currentFwVersion = Input.fromNullable(currentFwVersion);
      return this;
    }

    /**
     * New firmware version to be upgraded after the OTA upgrade process.
     */
    public Builder newFwVersion(@Nullable String newFwVersion) {
      this.newFwVersion = Input.fromNullable(newFwVersion);
      return this;
    }

    /**
     * Device ID of the associated Bluetooth.
     */
    public Builder deviceUID(@Nullable String deviceUID) {
      this.deviceUID = Input.fromNullable(deviceUID);
      return this;
    }

    /**
     * Current version of the app.
     */
    public Builder applicationVersion(@Nullable String applicationVersion) {
      this.applicationVersion = Input.fromNullable(applicationVersion);
      return this;
    }

    /**
     * This throws when timestamp or deviceId was never set or was set to null. The builder stays
     * usable afterwards, and later setter calls replace its fields without affecting an instance
     * that was already built.
     */
    public CreateOtaStartEventInput build() {
      Utils.checkNotNull(timestamp, "timestamp == null");
      Utils.checkNotNull(deviceId, "deviceId == null");
      return new CreateOtaStartEventInput(timestamp, localTimestamp, treatmentId, deviceId, isTreatmentRunning, mobileType, mobileUDID, isPMSUser, currentFwVersion, newFwVersion, deviceUID, applicationVersion);
    }

    /**
     * ID of the device used by the user.
     */
    public Builder deviceId(@Nonnull String deviceId) {
      // A null is accepted here and only rejected later by build.
      this.deviceId = deviceId;
      return this;
    }

    /**
     * True if a treatment is in progress at the time of the OTA upgrade.
     */
    public Builder isTreatmentRunning(boolean isTreatmentRunning) {
      this.isTreatmentRunning = isTreatmentRunning;
      return this;
    }

    /**
     * The datetime when the event was created.
     */
    public Builder timestamp(@Nonnull String timestamp) {
      this.timestamp = timestamp;
      return this;
    }
  }
}
