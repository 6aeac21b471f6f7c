/*
 * Describes an application start event as a GraphQL input object with two mandatory values, a
 * timestamp and a treatment-running flag, and nine optional ones wrapped in Apollo Input. A
 * Builder collects the values, and build() checks the timestamp and passes everything to the
 * package-private constructor, producing an immutable object. marshaller() returns a callback that
 * Apollo runs at serialization time. It writes the required fields unconditionally and the
 * optional ones only when set, in a fixed order.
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

public final class ApplicationStartEventInput implements InputType {
  private final @Nonnull String timestamp;

  private final Input<String> localTimestamp;

  private final Input<String> treatmentId;

  private final Input<String> deviceId;

  /**
   * A primitive rather than an Input, so it can never be absent or null and is always sent.
   */
  private final boolean isTreatmentRunning;

  private final Input<String> mobileType;

  private final Input<String> mobileUDID;

  private final Input<String> applicationVersion;

  private final Input<Boolean> isPMSUser;

  private final Input<String> deviceUID;

  /**
   * Optional integer, sent through writeInt when defined; no range is checked here.
   */
  private final Input<Integer> startType;

  ApplicationStartEventInput(@Nonnull String timestamp, Input<String> localTimestamp,
      Input<String> treatmentId, Input<String> deviceId, boolean isTreatmentRunning,
      Input<String> mobileType, Input<String> mobileUDID, Input<String> applicationVersion,
      Input<Boolean> isPMSUser, Input<String> deviceUID, Input<Integer> startType) {
    this.timestamp = timestamp;
    this.localTimestamp = localTimestamp;
    this.treatmentId = treatmentId;
    this.deviceId = deviceId;
    this.isTreatmentRunning = isTreatmentRunning;
    this.mobileType = mobileType;
    this.mobileUDID = mobileUDID;
    this.applicationVersion = applicationVersion;
    this.isPMSUser = isPMSUser;
    this.deviceUID = deviceUID;
    this.startType = startType;
  }

  /**
   * Optional getters unwrap the Input, returning null alike for a field never set and for one set
   * to null.
   */
  public @Nullable String localTimestamp() {
    return this.localTimestamp.value;
  }

  public @Nullable String treatmentId() {
    return this.treatmentId.value;
  }

  public @Nullable String deviceId() {
    return this.deviceId.value;
  }

  public @Nullable String mobileType() {
    return this.mobileType.value;
  }

  public @Nullable String mobileUDID() {
    return this.mobileUDID.value;
  }

  public @Nullable String applicationVersion() {
    return this.applicationVersion.value;
  }

  public @Nullable Boolean isPMSUser() {
    return this.isPMSUser.value;
  }

  public @Nullable String deviceUID() {
    return this.deviceUID.value;
  }

  public @Nullable Integer startType() {
    return this.startType.value;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public InputFieldMarshaller marshaller() {
    return new InputFieldMarshaller() {
      @Override
      public void marshal(InputFieldWriter writer) throws IOException {
        // No defined check is needed, because build() has already rejected a null timestamp.
        writer.writeString("timestamp", timestamp);

        if (localTimestamp.defined) {
          writer.writeString("localTimestamp", localTimestamp.value);
        }

        if (treatmentId.defined) {
          writer.writeString("treatmentId", treatmentId.value);
        }

        if (deviceId.defined) {
          writer.writeString("deviceId", deviceId.value);
        }

        // Always written. If the builder's isTreatmentRunning setter was never called, this sends
        // false, the primitive's default.
        writer.writeBoolean("isTreatmentRunning", isTreatmentRunning);

        if (mobileType.defined) {
          writer.writeString("mobileType", mobileType.value);
        }

        if (mobileUDID.defined) {
          writer.writeString("mobileUDID", mobileUDID.value);
        }

        if (applicationVersion.defined) {
          writer.writeString("applicationVersion", applicationVersion.value);
        }

        if (isPMSUser.defined) {
          writer.writeBoolean("isPMSUser", isPMSUser.value);
        }

        if (deviceUID.defined) {
          writer.writeString("deviceUID", deviceUID.value);
        }

        if (startType.defined) {
          // startType.value is a boxed Integer and is null here when the setter received null.
          writer.writeInt("startType", startType.value);
        }
      }
    };
  }

  public boolean isTreatmentRunning() {
    return this.isTreatmentRunning;
  }

  public @Nonnull String timestamp() {
    return this.timestamp;
  }

  public static final class Builder {
    /**
     * Has no null state, so build() cannot tell whether it was set; leaving out the setter
     * silently yields false.
     */
    private boolean isTreatmentRunning;

    /**
     * Must be set non-null before build().
     */
    private @Nonnull String timestamp;

    private Input<String> localTimestamp = Input.absent();

    private Input<String> treatmentId = Input.absent();

    private Input<String> deviceId = Input.absent();

    private Input<String> mobileType = Input.absent();

    private Input<String> mobileUDID = Input.absent();

    private Input<String> applicationVersion = Input.absent();

    private Input<Boolean> isPMSUser = Input.absent();

    private Input<String> deviceUID = Input.absent();

    private Input<Integer> startType = Input.absent();

    Builder() {
    }

    public Builder timestamp(@Nonnull String timestamp) {
      this.timestamp = timestamp;
      return this;
    }

    /**
     * fromNullable marks the field defined even for a null argument, so null is sent as an
     * explicit null instead of the field being omitted.
     */
    public Builder localTimestamp(@Nullable String localTimestamp) {
      this.localTimestamp = Input.fromNullable(localTimestamp);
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

    /**
     * Overwrites any earlier value; the last call before build() wins.
     */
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

    public Builder applicationVersion(@Nullable String applicationVersion) {
      this.applicationVersion = Input.fromNullable(applicationVersion);
      return this;
    }

    public Builder isPMSUser(@Nullable Boolean isPMSUser) {
      this.isPMSUser = Input.fromNullable(isPMSUser);
      return this;
    }

    public Builder deviceUID(@Nullable String deviceUID) {
      this.deviceUID = Input.fromNullable(deviceUID);
      return this;
    }

    /**
     * Example: startType(3) sends startType 3, startType(null) sends startType null, and never
     * calling it leaves startType out of the object.
     */
    public Builder startType(@Nullable Integer startType) {
      this.startType = Input.fromNullable(startType);
      return this;
    }

    public ApplicationStartEventInput build() {
      // Only timestamp is validated. A missing timestamp raises a NullPointerException with this
      // message, while the optional fields and the flag pass through as they are.
      Utils.checkNotNull(timestamp, "timestamp == null");
      return new ApplicationStartEventInput(timestamp, localTimestamp, treatmentId, deviceId, isTreatmentRunning, mobileType, mobileUDID, applicationVersion, isPMSUser, deviceUID, startType);
    }
  }
}
