/*
 * Describes a logout event as a GraphQL input object: one required timestamp plus nine optional
 * fields, each held as an Apollo Input so that "never set" differs from "set to null". Callers
 * fill a Builder, and its build() checks the timestamp and hands every value to the
 * package-private constructor; the resulting object is immutable. When Apollo serializes the
 * variables it asks marshaller() for a writer callback. That callback emits the timestamp first,
 * then each optional field that was set, in declaration order.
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

public final class ApplicationLogoutEventInput implements InputType {
  /**
   * Required field kept as a plain String; build() rejects null, so it is always present when
   * marshalled.
   */
  private final @Nonnull String timestamp;

  /**
   * The optional fields below start as Input.absent() in the Builder, and only a call to the
   * matching builder setter makes them defined.
   */
  private final Input<String> localTimestamp;

  private final Input<String> treatmentId;

  private final Input<String> deviceId;

  private final Input<Boolean> isTreatmentRunning;

  private final Input<String> mobileType;

  private final Input<String> mobileUDID;

  private final Input<String> applicationVersion;

  private final Input<Boolean> isPMSUser;

  private final Input<String> deviceUID;

  ApplicationLogoutEventInput(@Nonnull String timestamp, Input<String> localTimestamp,
      Input<String> treatmentId, Input<String> deviceId, Input<Boolean> isTreatmentRunning,
      Input<String> mobileType, Input<String> mobileUDID, Input<String> applicationVersion,
      Input<Boolean> isPMSUser, Input<String> deviceUID) {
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
  }

  /**
   * Each optional getter returns the wrapped value, so it yields null both when the field was
   * never set and when it was set to null; only the private Input's defined flag tells these
   * apart.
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

  public @Nullable Boolean isTreatmentRunning() {
    return this.isTreatmentRunning.value;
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

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public InputFieldMarshaller marshaller() {
    return new InputFieldMarshaller() {
      @Override
      public void marshal(InputFieldWriter writer) throws IOException {
        // Written unconditionally, with no defined check, because the builder guarantees a
        // non-null timestamp.
        writer.writeString("timestamp", timestamp);

        // Each optional field is emitted only when defined. For example, a builder that only
        // called deviceId("X") and isPMSUser(null) produces timestamp, deviceId "X" and isPMSUser
        // null, and nothing else.
        if (localTimestamp.defined) {
          writer.writeString("localTimestamp", localTimestamp.value);
        }

        if (treatmentId.defined) {
          writer.writeString("treatmentId", treatmentId.value);
        }

        if (deviceId.defined) {
          writer.writeString("deviceId", deviceId.value);
        }

        if (isTreatmentRunning.defined) {
          // writeBoolean receives the boxed value, which is null when the setter was given null.
          writer.writeBoolean("isTreatmentRunning", isTreatmentRunning.value);
        }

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
      }
    };
  }

  public @Nonnull String timestamp() {
    return this.timestamp;
  }

  public static final class Builder {
    /**
     * Starts null and must be set before build(), which fails otherwise.
     */
    private @Nonnull String timestamp;

    private Input<String> localTimestamp = Input.absent();

    private Input<String> treatmentId = Input.absent();

    private Input<String> deviceId = Input.absent();

    private Input<Boolean> isTreatmentRunning = Input.absent();

    private Input<String> mobileType = Input.absent();

    private Input<String> mobileUDID = Input.absent();

    private Input<String> applicationVersion = Input.absent();

    private Input<Boolean> isPMSUser = Input.absent();

    private Input<String> deviceUID = Input.absent();

    Builder() {
    }

    public Builder timestamp(@Nonnull String timestamp) {
      this.timestamp = timestamp;
      return this;
    }

    /**
     * Input.fromNullable marks the field defined even for a null argument, so passing null sends
     * an explicit null instead of omitting the field. Calling a setter again replaces the earlier
     * value.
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

    public ApplicationLogoutEventInput build() {
      // Throws a NullPointerException with this message when timestamp() was never called or was
      // given null; no other field is validated.
      Utils.checkNotNull(timestamp, "timestamp == null");
      // The Input holders are passed as they are. Later setter calls only reassign the builder's
      // own fields, so an object already built is not affected.
      return new ApplicationLogoutEventInput(timestamp, localTimestamp, treatmentId, deviceId, isTreatmentRunning, mobileType, mobileUDID, applicationVersion, isPMSUser, deviceUID);
    }
  }
}
