/*
 * Holds the arguments of one intensity-update event as an Apollo GraphQL input object and turns
 * them into request fields. Callers fill a Builder, whose build() null-checks the two required
 * strings and hands every value to the package-private constructor, giving an object whose fields
 * never change. marshaller() then walks the fields in declaration order. It always writes
 * timestamp, deviceId and isTreatmentRunning, and writes each Input-wrapped field only when it is
 * defined. The Builder starts every optional field as Input.absent(), so a field the caller never
 * set is left out of the request rather than sent as null.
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

public final class CreateIntensityUpdateEventInput implements InputType {
  @Nonnull private final String timestamp;

  /**
   * Optional fields are wrapped in Input so marshal can tell a field that was never set (not
   * defined) from one set to a value or to null.
   */
  private final Input<String> localTimestamp;

  private final Input<String> treatmentId;

  @Nonnull private final String deviceId;

  /**
   * This is a primitive, so it has no absent state. It is false unless the Builder set it, and
   * marshal always sends it.
   */
  private final boolean isTreatmentRunning;

  private final Input<String> mobileType;

  private final Input<String> mobileUDID;

  private final Input<Boolean> isPMSUser;

  private final Input<String> latitude;

  private final Input<String> longitude;

  private final Input<Integer> treatmentElapsedTime;

  /**
   * This is separate from treatmentElapsedTime. Each is set through its own Builder method and
   * written under its own key, so setting one never sends the other.
   */
  private final Input<Integer> treatementElaspedTime;

  private final Input<Integer> intensity;

  private final Input<String> deviceUID;

  private final Input<String> applicationVersion;

  /**
   * Package-private, so outside code reaches it only through Builder.build(), which has already
   * checked timestamp and deviceId. No Input argument may be null, because the getters and marshal
   * dereference all of them; the Builder never passes null because each Input field starts as
   * absent.
   */
  CreateIntensityUpdateEventInput(@Nonnull String timestamp, Input<String> localTimestamp,
      Input<String> treatmentId, @Nonnull String deviceId, boolean isTreatmentRunning,
      Input<String> mobileType, Input<String> mobileUDID, Input<Boolean> isPMSUser,
      Input<String> latitude, Input<String> longitude, Input<Integer> treatmentElapsedTime,
      Input<Integer> treatementElaspedTime, Input<Integer> intensity, Input<String> deviceUID,
      Input<String> applicationVersion) {
    this.timestamp = timestamp;
    this.localTimestamp = localTimestamp;
    this.treatmentId = treatmentId;
    this.deviceId = deviceId;
    this.isTreatmentRunning = isTreatmentRunning;
    this.mobileType = mobileType;
    this.mobileUDID = mobileUDID;
    this.isPMSUser = isPMSUser;
    this.latitude = latitude;
    this.longitude = longitude;
    this.treatmentElapsedTime = treatmentElapsedTime;
    this.treatementElaspedTime = treatementElaspedTime;
    this.intensity = intensity;
    this.deviceUID = deviceUID;
    this.applicationVersion = applicationVersion;
  }

  @Nonnull
  public String timestamp() {
    return this.timestamp;
  }

  @Nullable
  public String localTimestamp() {
    // Returns null both when the field was never set and when it was set to null. Check the
    // Input's defined flag, as marshal does, to tell the two apart.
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
  public String latitude() {
    return this.latitude.value;
  }

  @Nullable
  public String longitude() {
    return this.longitude.value;
  }

  @Nullable
  public Integer treatmentElapsedTime() {
    return this.treatmentElapsedTime.value;
  }

  @Nullable
  public Integer treatementElaspedTime() {
    return this.treatementElaspedTime.value;
  }

  @Nullable
  public Integer intensity() {
    return this.intensity.value;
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
    // The anonymous marshaller reads this object's final fields each time it runs, so repeated
    // marshal calls write the same fields and values.
    return new InputFieldMarshaller() {
      @Override
      public void marshal(InputFieldWriter writer) throws IOException {
        // For example, builder().timestamp(t).deviceId(d).intensity(5).build() writes timestamp,
        // deviceId, isTreatmentRunning as false and intensity as 5, and nothing else.
        writer.writeString("timestamp", timestamp);
        // Only defined inputs are written. A field left at Input.absent() is omitted, while one
        // passed through its Builder setter is written even when its value is null.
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
          // The Boolean is handed over unwrapped, so a defined null reaches writeBoolean as null.
          writer.writeBoolean("isPMSUser", isPMSUser.value);
        }
        if (latitude.defined) {
          writer.writeString("latitude", latitude.value != null ? latitude.value : null);
        }
        if (longitude.defined) {
          writer.writeString("longitude", longitude.value != null ? longitude.value : null);
        }
        if (treatmentElapsedTime.defined) {
          writer.writeInt("treatmentElapsedTime", treatmentElapsedTime.value != null ? treatmentElapsedTime.value : null);
        }
        if (treatementElaspedTime.defined) {
          writer.writeInt("treatementElaspedTime", treatementElaspedTime.value != null ? treatementElaspedTime.value : null);
        }
        if (intensity.defined) {
          writer.writeInt("intensity", intensity.value != null ? intensity.value : null);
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
   * The Builder is mutable and build() does not reset it, so one builder can produce several
   * inputs. Each setter returns this for chaining, and a later call to the same setter replaces
   * the earlier value.
   */
  public static final class Builder {
    @Nonnull
    private String timestamp;

    /**
     * Starts absent so that marshal skips this field unless its setter is called.
     */
    private Input<String> localTimestamp = Input.absent();

    private Input<String> treatmentId = Input.absent();

    @Nonnull
    private String deviceId;

    /**
     * Left at the Java default of false when isTreatmentRunning(...) is never called.
     */
    private boolean isTreatmentRunning;

    private Input<String> mobileType = Input.absent();

    private Input<String> mobileUDID = Input.absent();

    private Input<Boolean> isPMSUser = Input.absent();

    private Input<String> latitude = Input.absent();

    private Input<String> longitude = Input.absent();

    private Input<Integer> treatmentElapsedTime = Input.absent();

    private Input<Integer> treatementElaspedTime = Input.absent();

    private Input<Integer> intensity = Input.absent();

    private Input<String> deviceUID = Input.absent();

    private Input<String> applicationVersion = Input.absent();

    Builder() {
    }

    /**
     * Stored unwrapped; a null here is caught only when build() runs.
     */
    public Builder timestamp(@Nonnull String timestamp) {
      this.timestamp = timestamp;
      return this;
    }

    public Builder localTimestamp(@Nullable String localTimestamp) {
      // Input.fromNullable marks the field as defined even for null. Passing null therefore sends
      // an explicit null instead of omitting the field, and no setter returns a field to absent.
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

    public Builder latitude(@Nullable String latitude) {
      this.latitude = Input.fromNullable(latitude);
      return this;
    }

    public Builder longitude(@Nullable String longitude) {
      this.longitude = Input.fromNullable(longitude);
      return this;
    }

    public Builder treatmentElapsedTime(@Nullable Integer treatmentElapsedTime) {
      this.treatmentElapsedTime = Input.fromNullable(treatmentElapsedTime);
      return this;
    }

    public Builder treatementElaspedTime(@Nullable Integer treatementElaspedTime) {
      this.treatementElaspedTime = Input.fromNullable(treatementElaspedTime);
      return this;
    }

    public Builder intensity(@Nullable Integer intensity) {
      this.intensity = Input.fromNullable(intensity);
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

    public CreateIntensityUpdateEventInput build() {
      // checkNotNull throws a NullPointerException with this message when timestamp was never set
      // or was set to null. The check runs before deviceId's, so if both are missing only
      // timestamp is reported.
      Utils.checkNotNull(timestamp, "timestamp == null");
      Utils.checkNotNull(deviceId, "deviceId == null");
      return new CreateIntensityUpdateEventInput(timestamp, localTimestamp, treatmentId, deviceId, isTreatmentRunning, mobileType, mobileUDID, isPMSUser, latitude, longitude, treatmentElapsedTime, treatementElaspedTime, intensity, deviceUID, applicationVersion);
    }
  }
}
