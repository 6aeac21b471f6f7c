/*
 * Builds the GraphQL input object for a relaxation analytics event and serializes it through
 * Apollo's input marshaller, following the same builder-then-marshal path as the other event
 * inputs. builder() returns a Builder. Its setters fill in fields, and build() checks the
 * timestamp before calling the package-private constructor. The object's marshaller() then writes
 * the fields in declaration order. Two fields are always sent: timestamp and the primitive
 * isTreatmentRunning. Every other field is wrapped in an Input and sent only if its setter was
 * called. Integer fields cover the elapsed-time values and nonVideoAction and are written with
 * writeInt.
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
 * Immutable once built; all state comes from the builder, and marshal reads it without changing
 * it.
 */
@SuppressWarnings("ALL") public final class RelaxationAnalyticsEventInput implements InputType {
  @Nonnull
  private final String timestamp;

  private final Input<String> localTimestamp;

  private final Input<String> treatmentId;

  private final Input<String> deviceId;

  /**
   * A primitive, not an Input, so it can be neither null nor absent: it is always sent, and goes
   * out as false if the builder setter is never called.
   */
  private final boolean isTreatmentRunning;

  private final Input<String> mobileType;

  private final Input<String> mobileUDID;

  private final Input<String> applicationVersion;

  private final Input<Boolean> isPMSUser;

  private final Input<String> deviceUID;

  /**
   * The Integer fields are optional, like the Strings; they are absent unless set and may hold
   * null when set through fromNullable(null).
   */
  private final Input<Integer> treatmentElapsedTime;

  private final Input<Integer> videoElapsedTime;

  private final Input<String> action;

  private final Input<Integer> nonVideoAction;

  private final Input<String> videoUDI;

  private final Input<String> videoName;

  /**
   * Stores arguments unchecked, so callers must pass a non-null timestamp and non-null Inputs;
   * build() is the path that guarantees both.
   */
  RelaxationAnalyticsEventInput(@Nonnull String timestamp, Input<String> localTimestamp,
      Input<String> treatmentId, Input<String> deviceId, boolean isTreatmentRunning,
      Input<String> mobileType, Input<String> mobileUDID, Input<String> applicationVersion,
      Input<Boolean> isPMSUser, Input<String> deviceUID, Input<Integer> treatmentElapsedTime,
      Input<Integer> videoElapsedTime, Input<String> action, Input<Integer> nonVideoAction,
      Input<String> videoUDI, Input<String> videoName) {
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
    this.videoElapsedTime = videoElapsedTime;
    this.action = action;
    this.nonVideoAction = nonVideoAction;
    this.videoUDI = videoUDI;
    this.videoName = videoName;
  }

  @Nonnull
  public String timestamp() {
    return this.timestamp;
  }

  @Nullable
  public String localTimestamp() {
    return this.localTimestamp.value;
  }

  @Nullable
  public String treatmentId() {
    return this.treatmentId.value;
  }

  @Nullable
  public String deviceId() {
    return this.deviceId.value;
  }

  /**
   * Returns the primitive directly; unlike the Input-backed getters, this can never be null.
   */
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
  public String applicationVersion() {
    return this.applicationVersion.value;
  }

  @Nullable
  public Boolean isPMSUser() {
    return this.isPMSUser.value;
  }

  @Nullable
  public String deviceUID() {
    return this.deviceUID.value;
  }

  /**
   * Returns null when the field is absent or was set to null; unboxing the result into an int in
   * either case throws NullPointerException.
   */
  @Nullable
  public Integer treatmentElapsedTime() {
    return this.treatmentElapsedTime.value;
  }

  @Nullable
  public Integer videoElapsedTime() {
    return this.videoElapsedTime.value;
  }

  @Nullable
  public String action() {
    return this.action.value;
  }

  @Nullable
  public Integer nonVideoAction() {
    return this.nonVideoAction.value;
  }

  @Nullable
  public String videoUDI() {
    return this.videoUDI.value;
  }

  @Nullable
  public String videoName() {
    return this.videoName.value;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public InputFieldMarshaller marshaller() {
    return new InputFieldMarshaller() {
      @Override
      public void marshal(InputFieldWriter writer) throws IOException {
        // Always written, because build() refuses a null timestamp.
        writer.writeString("timestamp", timestamp);
        // Optional keys are written only when defined. Example:
        // builder().timestamp("t").isTreatmentRunning(true).videoElapsedTime(30).build() emits
        // timestamp "t", isTreatmentRunning true and videoElapsedTime 30, and omits the other
        // thirteen optional keys.
        if (localTimestamp.defined) {
          writer.writeString("localTimestamp", localTimestamp.value);
        }
        if (treatmentId.defined) {
          writer.writeString("treatmentId", treatmentId.value);
        }
        if (deviceId.defined) {
          writer.writeString("deviceId", deviceId.value);
        }
        // No defined check, since a primitive boolean always has a value.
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
        if (treatmentElapsedTime.defined) {
          // writeInt receives the boxed Integer, which is null if the setter was called with null;
          // the key is then sent as null.
          writer.writeInt("treatmentElapsedTime", treatmentElapsedTime.value);
        }
        if (videoElapsedTime.defined) {
          writer.writeInt("videoElapsedTime", videoElapsedTime.value);
        }
        if (action.defined) {
          writer.writeString("action", action.value);
        }
        if (nonVideoAction.defined) {
          writer.writeInt("nonVideoAction", nonVideoAction.value);
        }
        if (videoUDI.defined) {
          writer.writeString("videoUDI", videoUDI.value);
        }
        if (videoName.defined) {
          writer.writeString("videoName", videoName.value);
        }
      }
    };
  }

  public static final class Builder {
    @Nonnull
    private String timestamp;

    /**
     * Absent by default, so unset optional fields are left out of the payload.
     */
    private Input<String> localTimestamp = Input.absent();

    private Input<String> treatmentId = Input.absent();

    private Input<String> deviceId = Input.absent();

    /**
     * Defaults to false, which is what marshal sends if isTreatmentRunning(...) is never called.
     */
    private boolean isTreatmentRunning;

    private Input<String> mobileType = Input.absent();

    private Input<String> mobileUDID = Input.absent();

    private Input<String> applicationVersion = Input.absent();

    private Input<Boolean> isPMSUser = Input.absent();

    private Input<String> deviceUID = Input.absent();

    private Input<Integer> treatmentElapsedTime = Input.absent();

    private Input<Integer> videoElapsedTime = Input.absent();

    private Input<String> action = Input.absent();

    private Input<Integer> nonVideoAction = Input.absent();

    private Input<String> videoUDI = Input.absent();

    private Input<String> videoName = Input.absent();

    Builder() {
    }

    /**
     * Required before build(); the setter itself does not reject null, and the check happens only
     * in build().
     */
    public Builder timestamp(@Nonnull String timestamp) {
      this.timestamp = timestamp;
      return this;
    }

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
     * Stored as is, with no Input wrapping; this setter has no absent or null state.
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
     * fromNullable marks the field defined even for null, so passing null sends an explicit null
     * instead of dropping the key.
     */
    public Builder treatmentElapsedTime(@Nullable Integer treatmentElapsedTime) {
      this.treatmentElapsedTime = Input.fromNullable(treatmentElapsedTime);
      return this;
    }

    public Builder videoElapsedTime(@Nullable Integer videoElapsedTime) {
      this.videoElapsedTime = Input.fromNullable(videoElapsedTime);
      return this;
    }

    public Builder action(@Nullable String action) {
      this.action = Input.fromNullable(action);
      return this;
    }

    public Builder nonVideoAction(@Nullable Integer nonVideoAction) {
      this.nonVideoAction = Input.fromNullable(nonVideoAction);
      return this;
    }

    public Builder videoUDI(@Nullable String videoUDI) {
      this.videoUDI = Input.fromNullable(videoUDI);
      return this;
    }

    public Builder videoName(@Nullable String videoName) {
      this.videoName = Input.fromNullable(videoName);
      return this;
    }

    public RelaxationAnalyticsEventInput build() {
      // Throws NullPointerException with "timestamp == null" if timestamp was never set or was set
      // to null.
      Utils.checkNotNull(timestamp, "timestamp == null");
      // Arguments are positional and must match the constructor's order; several share a type,
      // such as the two elapsed-time Input<Integer> fields, so swapping them would compile but
      // send each value under the wrong key.
      return new RelaxationAnalyticsEventInput(timestamp, localTimestamp, treatmentId, deviceId, isTreatmentRunning, mobileType, mobileUDID, applicationVersion, isPMSUser, deviceUID, treatmentElapsedTime, videoElapsedTime, action, nonVideoAction, videoUDI, videoName);
    }
  }
}
