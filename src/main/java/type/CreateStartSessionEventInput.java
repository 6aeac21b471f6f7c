/*
 * Holds the values for a GraphQL input object describing the start of a session and turns them
 * into fields for an Apollo InputFieldWriter. Callers fill a Builder, and its build checks the two
 * required values before handing everything to the package-private constructor; the resulting
 * object never changes. Required values are stored plainly, while optional ones are wrapped in
 * Input so that the marshaller can tell a value that was never set, which it leaves out, from one
 * that was set. Getters unwrap those wrappers, so they return null both for an unset field and for
 * one set to null.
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
 * Outside this package, instances can be made only through Builder, because the constructor has no
 * access modifier; every field is final, so the values fixed at build time are the ones
 * marshalled.
 */
public final class CreateStartSessionEventInput implements InputType {
  /**
   * Required: build rejects a null here, and marshal writes it on every call without any defined
   * check.
   */
  private final @Nonnull String timestamp;

  private final Input<String> localTimestamp;

  private final Input<String> treatmentId;

  private final Input<String> deviceId;

  /**
   * A primitive, so it can never be absent: if the builder's setter is never called it stays false
   * and is still written as false.
   */
  private final boolean isTreatmentRunning;

  /**
   * Required like timestamp; it is sent as the enum constant's name() text, so renaming a constant
   * changes the value that is written.
   */
  private final @Nonnull SessionTypeEnum sessionType;

  private final Input<String> mobileType;

  private final Input<String> mobileUDID;

  private final Input<Boolean> isPMSUser;

  private final Input<String> latitude;

  private final Input<String> longitude;

  private final Input<Integer> intensity;

  private final Input<String> deviceUID;

  private final Input<String> applicationVersion;

  /**
   * Does no null checks of its own; any caller other than build must pass non-null Input wrappers,
   * because the getters and marshal dereference each one.
   */
  CreateStartSessionEventInput(@Nonnull String timestamp, Input<String> localTimestamp,
      Input<String> treatmentId, Input<String> deviceId, boolean isTreatmentRunning,
      @Nonnull SessionTypeEnum sessionType, Input<String> mobileType, Input<String> mobileUDID,
      Input<Boolean> isPMSUser, Input<String> latitude, Input<String> longitude,
      Input<Integer> intensity, Input<String> deviceUID, Input<String> applicationVersion) {
    this.timestamp = timestamp;
    this.localTimestamp = localTimestamp;
    this.treatmentId = treatmentId;
    this.deviceId = deviceId;
    this.isTreatmentRunning = isTreatmentRunning;
    this.sessionType = sessionType;
    this.mobileType = mobileType;
    this.mobileUDID = mobileUDID;
    this.isPMSUser = isPMSUser;
    this.latitude = latitude;
    this.longitude = longitude;
    this.intensity = intensity;
    this.deviceUID = deviceUID;
    this.applicationVersion = applicationVersion;
  }

  public @Nonnull String timestamp() {
    return this.timestamp;
  }

  /**
   * Returns null whether the field is absent or was set to null; read the wrapper's defined flag,
   * as marshal does, when the difference matters.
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

  public boolean isTreatmentRunning() {
    return this.isTreatmentRunning;
  }

  public @Nonnull SessionTypeEnum sessionType() {
    return this.sessionType;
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

  public @Nullable String latitude() {
    return this.latitude.value;
  }

  public @Nullable String longitude() {
    return this.longitude.value;
  }

  public @Nullable Integer intensity() {
    return this.intensity.value;
  }

  public @Nullable String deviceUID() {
    return this.deviceUID.value;
  }

  public @Nullable String applicationVersion() {
    return this.applicationVersion.value;
  }

  /**
   * Each call returns a fresh Builder whose optional fields start absent and whose timestamp and
   * sessionType start null.
   */
  public static Builder builder() {
    return new Builder();
  }

  @Override
  public InputFieldMarshaller marshaller() {
    // The anonymous marshaller reads the enclosing instance's final fields, so calling marshal
    // more than once writes the same output each time.
    return new InputFieldMarshaller() {
      @Override
      public void marshal(InputFieldWriter writer) throws IOException {
        // Fields are written in declaration order, not in the order the setters were called. The
        // three unwrapped values are always written, and each optional one only when its defined
        // flag is set. Example: a builder given only timestamp, sessionType and deviceId(null)
        // writes timestamp, deviceId as null, isTreatmentRunning as false, then sessionType.
        writer.writeString("timestamp", CreateStartSessionEventInput.this.timestamp);
        if (CreateStartSessionEventInput.this.localTimestamp.defined) {
          writer.writeString("localTimestamp", CreateStartSessionEventInput.this.localTimestamp.value);
        }
        if (CreateStartSessionEventInput.this.treatmentId.defined) {
          writer.writeString("treatmentId", CreateStartSessionEventInput.this.treatmentId.value);
        }
        if (CreateStartSessionEventInput.this.deviceId.defined) {
          writer.writeString("deviceId", CreateStartSessionEventInput.this.deviceId.value);
        }
        writer.writeBoolean("isTreatmentRunning", CreateStartSessionEventInput.this.isTreatmentRunning);
        writer.writeString("sessionType", CreateStartSessionEventInput.this.sessionType.name());
        if (CreateStartSessionEventInput.this.mobileType.defined) {
          writer.writeString("mobileType", CreateStartSessionEventInput.this.mobileType.value);
        }
        if (CreateStartSessionEventInput.this.mobileUDID.defined) {
          writer.writeString("mobileUDID", CreateStartSessionEventInput.this.mobileUDID.value);
        }
        if (CreateStartSessionEventInput.this.isPMSUser.defined) {
          writer.writeBoolean("isPMSUser", CreateStartSessionEventInput.this.isPMSUser.value);
        }
        if (CreateStartSessionEventInput.this.latitude.defined) {
          writer.writeString("latitude", CreateStartSessionEventInput.this.latitude.value);
        }
        if (CreateStartSessionEventInput.this.longitude.defined) {
          writer.writeString("longitude", CreateStartSessionEventInput.this.longitude.value);
        }
        // intensity holds an Integer and so goes through writeInt, while latitude and longitude
        // above are Strings and go through writeString.
        if (CreateStartSessionEventInput.this.intensity.defined) {
          writer.writeInt("intensity", CreateStartSessionEventInput.this.intensity.value);
        }
        if (CreateStartSessionEventInput.this.deviceUID.defined) {
          writer.writeString("deviceUID", CreateStartSessionEventInput.this.deviceUID.value);
        }
        if (CreateStartSessionEventInput.this.applicationVersion.defined) {
          writer.writeString("applicationVersion", CreateStartSessionEventInput.this.applicationVersion.value);
        }
      }
    };
  }

  /**
   * Mutable builder: each setter replaces the stored value and returns this, so a later call wins
   * over an earlier one. build can be called again and creates a new object each time.
   */
  public static final class Builder {
    private @Nonnull String timestamp;

    /**
     * Every optional field starts as Input.absent(), whose defined flag is false, so if its setter
     * is never called that key is left out of the marshalled output.
     */
    private Input<String> localTimestamp = Input.absent();

    private Input<String> treatmentId = Input.absent();

    private Input<String> deviceId = Input.absent();

    private boolean isTreatmentRunning;

    private @Nonnull SessionTypeEnum sessionType;

    private Input<String> mobileType = Input.absent();

    private Input<String> mobileUDID = Input.absent();

    private Input<Boolean> isPMSUser = Input.absent();

    private Input<String> latitude = Input.absent();

    private Input<String> longitude = Input.absent();

    private Input<Integer> intensity = Input.absent();

    private Input<String> deviceUID = Input.absent();

    private Input<String> applicationVersion = Input.absent();

    Builder() {
    }

    public Builder timestamp(@Nonnull String timestamp) {
      this.timestamp = timestamp;
      return this;
    }

    /**
     * Input.fromNullable marks the wrapper defined even for null, so passing null here sends an
     * explicit null for the key instead of leaving it out. No setter returns a field to absent.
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

    public Builder isTreatmentRunning(boolean isTreatmentRunning) {
      this.isTreatmentRunning = isTreatmentRunning;
      return this;
    }

    public Builder sessionType(@Nonnull SessionTypeEnum sessionType) {
      this.sessionType = sessionType;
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

    /**
     * Throws NullPointerException with the given message if timestamp or sessionType was never set
     * or was set to null. The optional wrappers need no check because they start as absent() and
     * setters always replace them with a wrapper.
     */
    public CreateStartSessionEventInput build() {
      Utils.checkNotNull(timestamp, "timestamp == null");
      Utils.checkNotNull(sessionType, "sessionType == null");
      return new CreateStartSessionEventInput(timestamp, localTimestamp, treatmentId, deviceId, isTreatmentRunning, sessionType, mobileType, mobileUDID, isPMSUser, latitude, longitude, intensity, deviceUID, applicationVersion);
    }
  }
}
