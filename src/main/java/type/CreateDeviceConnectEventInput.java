/*
 * Carries the variables for a device-connect event in the form Apollo's GraphQL client sends.
 * Callers fill a Builder, build() checks the two required strings and passes every value to the
 * package-private constructor, and marshaller() later streams the fields to an InputFieldWriter.
 * timestamp, deviceId and isTreatmentRunning are stored plainly and written on every marshal. The
 * rest are wrapped in Input, so a field never set is left out of the output, while one set to null
 * is sent as an explicit null. All fields are final once built.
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

public final class CreateDeviceConnectEventInput implements InputType {
  @Nonnull private final String timestamp;

  /**
   * Each Input-wrapped field is in one of two states that matter to marshal: defined, because a
   * setter was called (even with null), or absent, the Builder default. Only defined fields
   * produce a key.
   */
  private final Input<String> localTimestamp;

  private final Input<String> treatmentId;

  @Nonnull private final String deviceId;

  /**
   * Primitive, so it has no absent state: it is written on every marshal, as false when the
   * Builder setter was never called.
   */
  private final boolean isTreatmentRunning;

  private final Input<String> mobileType;

  private final Input<String> mobileUDID;

  private final Input<Boolean> isPMSUser;

  private final Input<String> fwVersion;

  private final Input<String> bootVersion;

  private final Input<String> timeOfTreatmentLeft;

  /**
   * Kept apart from timeOfTreatmentLeft above, with its own setter, getter and output key; setting
   * one leaves the other absent.
   */
  private final Input<String> timeOfTreatementLeft;

  private final Input<String> deviceUID;

  private final Input<String> applicationVersion;

  /**
   * Does no checks of its own; build() is where a null timestamp or deviceId is rejected, so code
   * in this package that calls the constructor directly skips that check.
   */
  CreateDeviceConnectEventInput(@Nonnull String timestamp, Input<String> localTimestamp,
      Input<String> treatmentId, @Nonnull String deviceId, boolean isTreatmentRunning,
      Input<String> mobileType, Input<String> mobileUDID, Input<Boolean> isPMSUser,
      Input<String> fwVersion, Input<String> bootVersion, Input<String> timeOfTreatmentLeft,
      Input<String> timeOfTreatementLeft, Input<String> deviceUID,
      Input<String> applicationVersion) {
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
    this.timeOfTreatementLeft = timeOfTreatementLeft;
    this.deviceUID = deviceUID;
    this.applicationVersion = applicationVersion;
  }

  /**
   * Returns null both when the field was never set and when it was set to null; only the
   * marshaller can tell the two apart, through the defined flag. The same holds for every optional
   * getter below.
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

  @Nullable
  public Boolean isPMSUser() {
    return this.isPMSUser.value;
  }

  @Nullable
  public String fwVersion() {
    return this.fwVersion.value;
  }

  @Nullable
  public String bootVersion() {
    return this.bootVersion.value;
  }

  @Nullable
  public String timeOfTreatmentLeft() {
    return this.timeOfTreatmentLeft.value;
  }

  @Nullable
  public String timeOfTreatementLeft() {
    return this.timeOfTreatementLeft.value;
  }

  @Nullable
  public String deviceUID() {
    return this.deviceUID.value;
  }

  @Nullable
  public String applicationVersion() {
    return this.applicationVersion.value;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public InputFieldMarshaller marshaller() {
    // The returned marshaller reads this instance's final fields each time marshal runs, so the
    // same instance can be marshalled repeatedly with the same output.
    return new InputFieldMarshaller() {
      @Override
      public void marshal(InputFieldWriter writer) throws IOException {
        // Keys are sent exactly as written, in this order, so they must match the GraphQL input
        // field names. Example: builder().timestamp("t").deviceId("d").treatmentId(null).build()
        // writes timestamp "t", treatmentId null, deviceId "d" and isTreatmentRunning false, and
        // no other keys.
        writer.writeString("timestamp", CreateDeviceConnectEventInput.this.timestamp);
        if (CreateDeviceConnectEventInput.this.localTimestamp.defined) {
          writer.writeString("localTimestamp", CreateDeviceConnectEventInput.this.localTimestamp.value);
        }
        if (CreateDeviceConnectEventInput.this.treatmentId.defined) {
          writer.writeString("treatmentId", CreateDeviceConnectEventInput.this.treatmentId.value);
        }
        writer.writeString("deviceId", CreateDeviceConnectEventInput.this.deviceId);
        writer.writeBoolean("isTreatmentRunning", CreateDeviceConnectEventInput.this.isTreatmentRunning);
        if (CreateDeviceConnectEventInput.this.mobileType.defined) {
          writer.writeString("mobileType", CreateDeviceConnectEventInput.this.mobileType.value);
        }
        if (CreateDeviceConnectEventInput.this.mobileUDID.defined) {
          writer.writeString("mobileUDID", CreateDeviceConnectEventInput.this.mobileUDID.value);
        }
        // The Boolean may be null here when the field was set to null, in which case an explicit
        // null is sent.
        if (CreateDeviceConnectEventInput.this.isPMSUser.defined) {
          writer.writeBoolean("isPMSUser", CreateDeviceConnectEventInput.this.isPMSUser.value);
        }
        if (CreateDeviceConnectEventInput.this.fwVersion.defined) {
          writer.writeString("fwVersion", CreateDeviceConnectEventInput.this.fwVersion.value);
        }
        if (CreateDeviceConnectEventInput.this.bootVersion.defined) {
          writer.writeString("bootVersion", CreateDeviceConnectEventInput.this.bootVersion.value);
        }
        if (CreateDeviceConnectEventInput.this.timeOfTreatmentLeft.defined) {
          writer.writeString("timeOfTreatmentLeft", CreateDeviceConnectEventInput.this.timeOfTreatmentLeft.value);
        }
        if (CreateDeviceConnectEventInput.this.timeOfTreatementLeft.defined) {
          writer.writeString("timeOfTreatementLeft", CreateDeviceConnectEventInput.this.timeOfTreatementLeft.value);
        }
        if (CreateDeviceConnectEventInput.this.deviceUID.defined) {
          writer.writeString("deviceUID", CreateDeviceConnectEventInput.this.deviceUID.value);
        }
        if (CreateDeviceConnectEventInput.this.applicationVersion.defined) {
          writer.writeString("applicationVersion", CreateDeviceConnectEventInput.this.applicationVersion.value);
        }
      }
    };
  }

  @Nonnull
  public String deviceId() {
    return this.deviceId;
  }

  public boolean isTreatmentRunning() {
    return this.isTreatmentRunning;
  }

  @Nonnull
  public String timestamp() {
    return this.timestamp;
  }

  /**
   * Mutable and not synchronized; each setter replaces one field and returns the same Builder so
   * calls can be chained, and a later call for the same field overwrites an earlier one.
   */
  public static final class Builder {
    @Nonnull private String timestamp;

    /**
     * Starts absent so that fields a caller never touches stay out of the marshalled output.
     */
    private Input<String> localTimestamp = Input.absent();

    private Input<String> treatmentId = Input.absent();

    @Nonnull private String deviceId;

    private boolean isTreatmentRunning;

    private Input<String> mobileType = Input.absent();

    private Input<String> mobileUDID = Input.absent();

    private Input<Boolean> isPMSUser = Input.absent();

    private Input<String> fwVersion = Input.absent();

    private Input<String> bootVersion = Input.absent();

    private Input<String> timeOfTreatmentLeft = Input.absent();

    private Input<String> timeOfTreatementLeft = Input.absent();

    private Input<String> deviceUID = Input.absent();

    private Input<String> applicationVersion = Input.absent();

    Builder() {
    }

    /**
     * Input.fromNullable marks the field defined even for a null argument, so null is sent
     * explicitly; to leave a field out, don't call its setter.
     */
    public Builder localTimestamp(@Nullable String localTimestamp) {
      this.localTimestamp = Input.fromNullable(localTimestamp);
      return this;
    }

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

    public Builder fwVersion(@Nullable String fwVersion) {
      this.fwVersion = Input.fromNullable(fwVersion);
      return this;
    }

    public Builder bootVersion(@Nullable String bootVersion) {
      this.bootVersion = Input.fromNullable(bootVersion);
      return this;
    }

    public Builder timeOfTreatmentLeft(@Nullable String timeOfTreatmentLeft) {
      this.timeOfTreatmentLeft = Input.fromNullable(timeOfTreatmentLeft);
      return this;
    }

    public Builder timeOfTreatementLeft(@Nullable String timeOfTreatementLeft) {
      this.timeOfTreatementLeft = Input.fromNullable(timeOfTreatementLeft);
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
     * Only the two required strings are checked; isTreatmentRunning needs no check because a
     * primitive cannot be null.
     */
    public CreateDeviceConnectEventInput build() {
      // Utils.checkNotNull throws a NullPointerException carrying this message, so a missing
      // timestamp fails at build time rather than at marshal time.
      Utils.checkNotNull(timestamp, "timestamp == null");
      Utils.checkNotNull(deviceId, "deviceId == null");
      return new CreateDeviceConnectEventInput(timestamp, localTimestamp, treatmentId, deviceId, isTreatmentRunning, mobileType, mobileUDID, isPMSUser, fwVersion, bootVersion, timeOfTreatmentLeft, timeOfTreatementLeft, deviceUID, applicationVersion);
    }

    public Builder deviceId(@Nonnull String deviceId) {
      this.deviceId = deviceId;
      return this;
    }

    public Builder isTreatmentRunning(boolean isTreatmentRunning) {
      this.isTreatmentRunning = isTreatmentRunning;
      return this;
    }

    /**
     * Stores the value unchecked; a null passed here is caught only by build().
     */
    public Builder timestamp(@Nonnull String timestamp) {
      this.timestamp = timestamp;
      return this;
    }
  }
}
