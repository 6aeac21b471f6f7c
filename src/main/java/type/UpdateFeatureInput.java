/*
 * Holds the variables of one GraphQL input object as an immutable value and serializes them for an
 * Apollo request. Callers fill a Builder, whose build() rejects a missing timestamp and hands
 * every field to the package-private constructor. marshaller() later walks the fields in a fixed
 * order and writes each one to an InputFieldWriter. Optional fields are wrapped in Input so that a
 * field never set is left out of the output, while one set to null is written as an explicit null;
 * timestamp and isTreatmentRunning are written every time.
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

public final class UpdateFeatureInput implements InputType {
  @Nonnull private final String timestamp;

  /**
   * Kept as an Input wrapper rather than a plain String because its defined flag, not its value,
   * decides whether the marshaller emits the key at all.
   */
  private final Input<String> localTimestamp;

  private final Input<String> treatmentId;

  private final Input<String> deviceId;

  /**
   * Primitive, so it has no unset state: a builder that never sets it yields false, and the
   * marshaller still writes that false.
   */
  private final boolean isTreatmentRunning;

  private final Input<String> mobileType;

  private final Input<String> mobileUDID;

  private final Input<String> applicationVersion;

  private final Input<Boolean> isPMSUser;

  private final Input<String> deviceUID;

  private final Input<Integer> treatmentElapsedTime;

  private final Input<String> key;

  private final Input<String> value;

  /**
   * Stores the arguments without checking them, so a non-null timestamp and non-null wrappers are
   * only ensured when construction goes through Builder.build().
   */
  UpdateFeatureInput(@Nonnull String timestamp, Input<String> localTimestamp,
      Input<String> treatmentId, Input<String> deviceId, boolean isTreatmentRunning,
      Input<String> mobileType, Input<String> mobileUDID, Input<String> applicationVersion,
      Input<Boolean> isPMSUser, Input<String> deviceUID, Input<Integer> treatmentElapsedTime,
      Input<String> key, Input<String> value) {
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
    this.treatmentElapsedTime = treatmentElapsedTime;
    this.key = key;
    this.value = value;
  }

  @Nonnull public String timestamp() {
    return this.timestamp;
  }

  /**
   * Returns the wrapped value, so the result is null both when the field was never set and when it
   * was set to null; the getters cannot tell those two cases apart, only the marshaller's defined
   * checks do.
   */
  @Nullable public String localTimestamp() {
    return this.localTimestamp.value;
  }

  @Nullable public String treatmentId() {
    return this.treatmentId.value;
  }

  @Nullable public String deviceId() {
    return this.deviceId.value;
  }

  public boolean isTreatmentRunning() {
    return this.isTreatmentRunning;
  }

  @Nullable public String mobileType() {
    return this.mobileType.value;
  }

  @Nullable public String mobileUDID() {
    return this.mobileUDID.value;
  }

  @Nullable public String applicationVersion() {
    return this.applicationVersion.value;
  }

  @Nullable public Boolean isPMSUser() {
    return this.isPMSUser.value;
  }

  @Nullable public String deviceUID() {
    return this.deviceUID.value;
  }

  @Nullable public Integer treatmentElapsedTime() {
    return this.treatmentElapsedTime.value;
  }

  @Nullable public String key() {
    return this.key.value;
  }

  @Nullable public String value() {
    return this.value.value;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Returns a fresh marshaller on each call that reads this instance's final fields, so
   * marshalling the same object twice writes the same keys in the same order.
   */
  public InputFieldMarshaller marshaller() {
    return new InputFieldMarshaller() {
      public void marshal(InputFieldWriter writer) throws IOException {
        // Written without a defined check because build() has already refused a null timestamp.
        writer.writeString("timestamp", timestamp);
        // Skipped when the wrapper is absent; after builder.localTimestamp(null) the wrapper is
        // defined, so the key is written with a null value.
        if (localTimestamp.defined) {
          writer.writeString("localTimestamp", localTimestamp.value);
        }
        if (treatmentId.defined) {
          writer.writeString("treatmentId", treatmentId.value);
        }
        if (deviceId.defined) {
          writer.writeString("deviceId", deviceId.value);
        }
        // Always emitted, with false when the builder never set it.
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
          // The boxed Boolean is passed as-is, so an explicitly set null reaches the writer as
          // null.
          writer.writeBoolean("isPMSUser", isPMSUser.value);
        }
        if (deviceUID.defined) {
          writer.writeString("deviceUID", deviceUID.value);
        }
        if (treatmentElapsedTime.defined) {
          writer.writeInt("treatmentElapsedTime", treatmentElapsedTime.value);
        }
        if (key.defined) {
          writer.writeString("key", key.value);
        }
        if (value.defined) {
          writer.writeString("value", value.value);
        }
      }
    };
  }

  public static final class Builder {
    /**
     * Has no default; build() fails if it is still null.
     */
    @Nonnull private String timestamp;

    /**
     * Starts absent so fields the caller never touches are omitted from the request instead of
     * being sent as null.
     */
    private Input<String> localTimestamp = Input.absent();

    private Input<String> treatmentId = Input.absent();

    private Input<String> deviceId = Input.absent();

    private boolean isTreatmentRunning;

    private Input<String> mobileType = Input.absent();

    private Input<String> mobileUDID = Input.absent();

    private Input<String> applicationVersion = Input.absent();

    private Input<Boolean> isPMSUser = Input.absent();

    private Input<String> deviceUID = Input.absent();

    private Input<Integer> treatmentElapsedTime = Input.absent();

    private Input<String> key = Input.absent();

    private Input<String> value = Input.absent();

    Builder() {
    }

    public Builder timestamp(@Nonnull String timestamp) {
      this.timestamp = timestamp;
      return this;
    }

    public Builder localTimestamp(@Nullable String localTimestamp) {
      // fromNullable marks the wrapper as defined even for null, so calling this with null sends
      // an explicit null rather than dropping the field.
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

    public Builder treatmentElapsedTime(@Nullable Integer treatmentElapsedTime) {
      this.treatmentElapsedTime = Input.fromNullable(treatmentElapsedTime);
      return this;
    }

    public Builder key(@Nullable String key) {
      this.key = Input.fromNullable(key);
      return this;
    }

    public Builder value(@Nullable String value) {
      this.value = Input.fromNullable(value);
      return this;
    }

    /**
     * Every optional wrapper is already non-null here because each starts as Input.absent() and
     * setters only replace it with fromNullable; setter calls after build() assign new wrappers to
     * the builder and leave the built object unchanged.
     */
    public UpdateFeatureInput build() {
      // For example builder().isTreatmentRunning(true).build() stops here with the message
      // "timestamp == null".
      Utils.checkNotNull(timestamp, "timestamp == null");
      return new UpdateFeatureInput(timestamp, localTimestamp, treatmentId, deviceId, isTreatmentRunning, mobileType, mobileUDID, applicationVersion, isPMSUser, deviceUID, treatmentElapsedTime, key, value);
    }
  }
}
