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
 * Input data for a pause treatment Event.
 */
public final class CreatePauseTreatmentEventInput implements InputType {
  /**
   * timestamp, deviceId and isTreatmentRunning are the only fields always sent. All Input-wrapped
   * fields are left out of the request unless their setter was called.
   */
  private final @Nonnull String timestamp;

  private final Input<String> localTimestamp;

  private final Input<String> treatmentId;

  private final @Nonnull String deviceId;

  private final boolean isTreatmentRunning;

  private final Input<String> mobileType;

  private final Input<String> mobileUDID;

  private final Input<Boolean> isPMSUser;

  private final Input<Integer> treatmentElapsedTime;

  /**
   * This is separate from treatmentElapsedTime, with its own setter and its own key. Setting one
   * leaves the other absent, so a caller that wants both keys sent must set both.
   */
  private final Input<Integer> treatementElaspedTime;

  private final Input<String> deviceUID;

  private final Input<String> applicationVersion;

  /**
   * This constructor is package-private and does no checks of its own, because the non-null rules
   * live in Builder.build. Passing a null Input makes the matching getter and marshal throw
   * NullPointerException.
   */
  CreatePauseTreatmentEventInput(@Nonnull String timestamp, Input<String> localTimestamp,
      Input<String> treatmentId, @Nonnull String deviceId, boolean isTreatmentRunning,
      Input<String> mobileType, Input<String> mobileUDID, Input<Boolean> isPMSUser,
      Input<Integer> treatmentElapsedTime, Input<Integer> treatementElaspedTime,
      Input<String> deviceUID, Input<String> applicationVersion) {
    this.timestamp = timestamp;
    this.localTimestamp = localTimestamp;
    this.treatmentId = treatmentId;
    this.deviceId = deviceId;
    this.isTreatmentRunning = isTreatmentRunning;
    this.mobileType = mobileType;
    this.mobileUDID = mobileUDID;
    this.isPMSUser = isPMSUser;
    this.treatmentElapsedTime = treatmentElapsedTime;
    this.treatementElaspedTime = treatementElaspedTime;
    this.deviceUID = deviceUID;
    this.applicationVersion = applicationVersion;
  }

  /**
   * The local datetime when the event was created.
   */
  public @Nullable String localTimestamp() {
    // This returns null both for a field that was never set and for one set to null, since the
    // getter exposes only value, not defined.
    return this.localTimestamp.value;
  }

  /**
   * The ID for the treatment the event is tied to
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
   * Amount of time elapsed for current treatment.
   */
  public @Nullable Integer treatmentElapsedTime() {
    return this.treatmentElapsedTime.value;
  }

  /**
   * Misspelled duplicate of the elapsed treatment time field.
   */
  public @Nullable Integer treatementElaspedTime() {
    return this.treatementElaspedTime.value;
  }

  /**
   * Device ID of the associated Bluetooth.
   */
  public @Nullable String deviceUID() {
    return this.deviceUID.value;
  }

  /**
   * This follows the same rule as the other optional getters: null means either absent or an
   * explicit null.
   */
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
        // Required keys are written without a defined check, because build has already rejected
        // null timestamp and deviceId.
        writer.writeString("timestamp", CreatePauseTreatmentEventInput.this.timestamp);
        // An absent Input skips its key completely. A setter call with null still writes the key,
        // with a null value.
        if (CreatePauseTreatmentEventInput.this.localTimestamp.defined) {
          writer.writeString("localTimestamp", CreatePauseTreatmentEventInput.this.localTimestamp.value);
        }
        if (CreatePauseTreatmentEventInput.this.treatmentId.defined) {
          writer.writeString("treatmentId", CreatePauseTreatmentEventInput.this.treatmentId.value);
        }
        writer.writeString("deviceId", CreatePauseTreatmentEventInput.this.deviceId);
        // This is always sent, as false when the builder setter was never called.
        writer.writeBoolean("isTreatmentRunning", CreatePauseTreatmentEventInput.this.isTreatmentRunning);
        if (CreatePauseTreatmentEventInput.this.mobileType.defined) {
          writer.writeString("mobileType", CreatePauseTreatmentEventInput.this.mobileType.value);
        }
        if (CreatePauseTreatmentEventInput.this.mobileUDID.defined) {
          writer.writeString("mobileUDID", CreatePauseTreatmentEventInput.this.mobileUDID.value);
        }
        if (CreatePauseTreatmentEventInput.this.isPMSUser.defined) {
          writer.writeBoolean("isPMSUser", CreatePauseTreatmentEventInput.this.isPMSUser.value);
        }
        if (CreatePauseTreatmentEventInput.this.treatmentElapsedTime.defined) {
          // writeInt may receive a null Integer here when the setter was given null.
          writer.writeInt("treatmentElapsedTime", CreatePauseTreatmentEventInput.this.treatmentElapsedTime.value);
        }
        if (CreatePauseTreatmentEventInput.this.treatementElaspedTime.defined) {
          writer.writeInt("treatementElaspedTime", CreatePauseTreatmentEventInput.this.treatementElaspedTime.value);
        }
        if (CreatePauseTreatmentEventInput.this.deviceUID.defined) {
          writer.writeString("deviceUID", CreatePauseTreatmentEventInput.this.deviceUID.value);
        }
        if (CreatePauseTreatmentEventInput.this.applicationVersion.defined) {
          writer.writeString("applicationVersion", CreatePauseTreatmentEventInput.this.applicationVersion.value);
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
   * True if a treatment is in progress.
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

    private Input<String> localTimestamp = Input.absent();

    private Input<String> treatmentId = Input.absent();

    private @Nonnull String deviceId;

    private boolean isTreatmentRunning;

    private Input<String> mobileType = Input.absent();

    private Input<String> mobileUDID = Input.absent();

    private Input<Boolean> isPMSUser = Input.absent();

    /**
     * Both elapsed-time fields start absent and are independent of each other.
     */
    private Input<Integer> treatmentElapsedTime = Input.absent();

    private Input<Integer> treatementElaspedTime = Input.absent();

    private Input<String> deviceUID = Input.absent();

    private Input<String> applicationVersion = Input.absent();

    Builder() {
    }

    /**
     * The local datetime when the event was created.
     */
    public Builder localTimestamp(@Nullable String localTimestamp) {
      // fromNullable yields a defined Input even for null, so passing null sends an explicit null
      // instead of omitting the key.
      this.localTimestamp = Input.fromNullable(localTimestamp);
      return this;
    }

    /**
     * The ID for the treatment the event is tied to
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
     * Amount of time elapsed for current treatment.
     */
    public Builder treatmentElapsedTime(@Nullable Integer treatmentElapsedTime) {
      this.treatmentElapsedTime = Input.fromNullable(treatmentElapsedTime);
      return this;
    }

    /**
     * Misspelled duplicate of the elapsed treatment time field.
     */
    public Builder treatementElaspedTime(@Nullable Integer treatementElaspedTime) {
      this.treatementElaspedTime = Input.fromNullable(treatementElaspedTime);
      return this;
    }

    /**
     * Device ID of the associated Bluetooth.
     */
    public Builder deviceUID(@Nullable String deviceUID) {
      this.deviceUID = Input.fromNullable(deviceUID);
      return this;
    }

    public Builder applicationVersion(@Nullable String applicationVersion) {
      this.applicationVersion = Input.fromNullable(applicationVersion);
      return this;
    }

    /**
     * This throws when timestamp or deviceId is missing or null. isTreatmentRunning is not checked
     * and falls back to false. The builder can be reused, and later setter calls do not change
     * instances already built.
     */
    public CreatePauseTreatmentEventInput build() {
      Utils.checkNotNull(timestamp, "timestamp == null");
      Utils.checkNotNull(deviceId, "deviceId == null");
      return new CreatePauseTreatmentEventInput(timestamp, localTimestamp, treatmentId, deviceId, isTreatmentRunning, mobileType, mobileUDID, isPMSUser, treatmentElapsedTime, treatementElaspedTime, deviceUID, applicationVersion);
    }

    /**
     * ID of the device used by the user.
     */
    public Builder deviceId(@Nonnull String deviceId) {
      // null is not rejected until build runs.
      this.deviceId = deviceId;
      return this;
    }

    /**
     * True if a treatment is in progress.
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
