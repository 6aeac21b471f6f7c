/*
 * Carries the arguments of an OTA end event as an Apollo GraphQL input object, with the same
 * construction and serialization scheme as the other event inputs. A Builder collects values,
 * build() insists on a non-null timestamp and deviceId, and the package-private constructor stores
 * every field as a final value. marshaller() writes the two required strings and
 * isTreatmentRunning every time. Each Input-wrapped optional field, such as status or the firmware
 * version strings, is written only if the caller set it on the Builder.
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

public final class CreateOtaEndEventInput implements InputType {
  @Nonnull private final String timestamp;

  /**
   * The Input wrapper records whether the caller set this field at all, which is what decides
   * whether marshal writes it.
   */
  private final Input<String> localTimestamp;

  private final Input<String> treatmentId;

  @Nonnull private final String deviceId;

  /**
   * A primitive with no absent state: it defaults to false and is always written.
   */
  private final boolean isTreatmentRunning;

  private final Input<String> mobileType;

  private final Input<String> mobileUDID;

  private final Input<Boolean> isPMSUser;

  /**
   * Stored as an Integer with no range check, so any value passed to the Builder, negative or
   * null, is written as given.
   */
  private final Input<Integer> status;

  private final Input<String> newFwVersion;

  private final Input<String> fwBootVersion;

  private final Input<Integer> elapsedTime;

  private final Input<String> deviceUID;

  private final Input<String> applicationVersion;

  /**
   * Only Builder.build() calls this from outside the package, after its null checks. Every Input
   * argument must be non-null, because the getters and marshal read .value and .defined from each
   * one.
   */
  CreateOtaEndEventInput(@Nonnull String timestamp, Input<String> localTimestamp,
      Input<String> treatmentId, @Nonnull String deviceId, boolean isTreatmentRunning,
      Input<String> mobileType, Input<String> mobileUDID, Input<Boolean> isPMSUser,
      Input<Integer> status, Input<String> newFwVersion, Input<String> fwBootVersion,
      Input<Integer> elapsedTime, Input<String> deviceUID, Input<String> applicationVersion) {
    this.timestamp = timestamp;
    this.localTimestamp = localTimestamp;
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

  @Nonnull
  public String timestamp() {
    return this.timestamp;
  }

  @Nullable
  public String localTimestamp() {
    // Returns null both when the field was never set and when it was set to null, so callers that
    // care about the difference must use the Input's defined flag.
    return this.localTimestamp.value;
  }

  @Nullable
  public String treatmentId() {
    return this.treatmentId.value;
  }

  @Nonnull
  public String deviceId() {
    return this.deviceId;
  }

  public boolean isTreatmentRunning() {
    return this.isTreatmentRunning;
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
  public Integer status() {
    return this.status.value;
  }

  @Nullable
  public String newFwVersion() {
    return this.newFwVersion.value;
  }

  @Nullable
  public String fwBootVersion() {
    return this.fwBootVersion.value;
  }

  @Nullable
  public Integer elapsedTime() {
    return this.elapsedTime.value;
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
    // The marshaller reads the enclosing object's final fields, so calling it again gives the same
    // output.
    return new InputFieldMarshaller() {
      @Override
      public void marshal(InputFieldWriter writer) throws IOException {
        // For example, builder().timestamp(t).deviceId(d).status(0).newFwVersion(null).build()
        // writes timestamp, deviceId, isTreatmentRunning as false, status as 0 and newFwVersion as
        // null, and skips the rest.
        writer.writeString("timestamp", timestamp);
        // An undefined Input, meaning its setter was never called, is skipped entirely rather than
        // written as null.
        if (localTimestamp.defined) {
          writer.writeString("localTimestamp", localTimestamp.value != null ? localTimestamp.value : null);
        }
        if (treatmentId.defined) {
          writer.writeString("treatmentId", treatmentId.value != null ? treatmentId.value : null);
        }
        writer.writeString("deviceId", deviceId);
        writer.writeBoolean("isTreatmentRunning", isTreatmentRunning);
        if (mobileType.defined) {
          writer.writeString("mobileType", mobileType.value != null ? mobileType.value : null);
        }
        if (mobileUDID.defined) {
          writer.writeString("mobileUDID", mobileUDID.value != null ? mobileUDID.value : null);
        }
        if (isPMSUser.defined) {
          // The Boolean goes to writeBoolean as is, so a defined null arrives there as null.
          writer.writeBoolean("isPMSUser", isPMSUser.value);
        }
        if (status.defined) {
          writer.writeInt("status", status.value != null ? status.value : null);
        }
        if (newFwVersion.defined) {
          writer.writeString("newFwVersion", newFwVersion.value != null ? newFwVersion.value : null);
        }
        if (fwBootVersion.defined) {
          writer.writeString("fwBootVersion", fwBootVersion.value != null ? fwBootVersion.value : null);
        }
        if (elapsedTime.defined) {
          writer.writeInt("elapsedTime", elapsedTime.value != null ? elapsedTime.value : null);
        }
        if (deviceUID.defined) {
          writer.writeString("deviceUID", deviceUID.value != null ? deviceUID.value : null);
        }
        if (applicationVersion.defined) {
          writer.writeString("applicationVersion", applicationVersion.value != null ? applicationVersion.value : null);
        }
      }
    };
  }

  /**
   * Setters return this for chaining, and the last call to each setter wins. build() leaves the
   * builder's state untouched, so it can be reused.
   */
  public static final class Builder {
    @Nonnull
    private String timestamp;

    /**
     * Every optional field starts absent, so marshal writes only those whose setters were called.
     */
    private Input<String> localTimestamp = Input.absent();

    private Input<String> treatmentId = Input.absent();

    @Nonnull
    private String deviceId;

    private boolean isTreatmentRunning;

    private Input<String> mobileType = Input.absent();

    private Input<String> mobileUDID = Input.absent();

    private Input<Boolean> isPMSUser = Input.absent();

    private Input<Integer> status = Input.absent();

    private Input<String> newFwVersion = Input.absent();

    private Input<String> fwBootVersion = Input.absent();

    private Input<Integer> elapsedTime = Input.absent();

    private Input<String> deviceUID = Input.absent();

    private Input<String> applicationVersion = Input.absent();

    Builder() {
    }

    /**
     * The required fields are kept as plain values; build() rejects null for them.
     */
    public Builder timestamp(@Nonnull String timestamp) {
      this.timestamp = timestamp;
      return this;
    }

    public Builder localTimestamp(@Nullable String localTimestamp) {
      // Input.fromNullable makes the field defined even when the argument is null, so a null
      // argument is sent as an explicit null instead of being omitted.
      this.localTimestamp = Input.fromNullable(localTimestamp);
      return this;
    }

    public Builder treatmentId(@Nullable String treatmentId) {
      this.treatmentId = Input.fromNullable(treatmentId);
      return this;
    }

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

    public Builder status(@Nullable Integer status) {
      this.status = Input.fromNullable(status);
      return this;
    }

    public Builder newFwVersion(@Nullable String newFwVersion) {
      this.newFwVersion = Input.fromNullable(newFwVersion);
      return this;
    }

    public Builder fwBootVersion(@Nullable String fwBootVersion) {
      this.fwBootVersion = Input.fromNullable(fwBootVersion);
      return this;
    }

    public Builder elapsedTime(@Nullable Integer elapsedTime) {
      this.elapsedTime = Input.fromNullable(elapsedTime);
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

    public CreateOtaEndEventInput build() {
      // Throws a NullPointerException with this message if timestamp is missing, before deviceId
      // is checked. isTreatmentRunning needs no check because it always holds a boolean.
      Utils.checkNotNull(timestamp, "timestamp == null");
      Utils.checkNotNull(deviceId, "deviceId == null");
      return new CreateOtaEndEventInput(timestamp, localTimestamp, treatmentId, deviceId, isTreatmentRunning, mobileType, mobileUDID, isPMSUser, status, newFwVersion, fwBootVersion, elapsedTime, deviceUID, applicationVersion);
    }
  }
}
