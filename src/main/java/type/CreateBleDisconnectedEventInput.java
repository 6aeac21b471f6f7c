/*
 * Assembles the input object for a GraphQL create mutation and serialises it for the request. A
 * Builder gathers values through chained setters, and build() null-checks the two required strings
 * before calling the package-private constructor. The built instance is immutable. marshaller()
 * writes its fields to an InputFieldWriter in a fixed order, sending the optional values only when
 * the builder defined them.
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
 * Fields fall into three groups: two required strings, one primitive boolean, and nine
 * Input-wrapped optional values whose defined flag decides whether they are sent.
 */
public final class CreateBleDisconnectedEventInput implements InputType {
  @Nonnull
  private final String timestamp;

  private final Input<String> localTimestamp;

  private final Input<String> treatmentId;

  @Nonnull
  private final String deviceId;

  private final boolean isTreatmentRunning;

  private final Input<String> mobileType;

  private final Input<String> mobileUDID;

  private final Input<Boolean> isPMSUser;

  /**
   * Stored boxed inside Input so the value can be absent or null as well as a number.
   */
  private final Input<Integer> deviceState;

  private final Input<Integer> elapsedTime;

  private final Input<String> deviceUID;

  private final Input<String> applicationVersion;

  /**
   * Package-private, so outside the package instances come only from Builder.build(), which is
   * where the required-field null checks run. This constructor stores the references it is given
   * without checking them.
   */
  CreateBleDisconnectedEventInput(@Nonnull String timestamp, Input<String> localTimestamp,
      Input<String> treatmentId, @Nonnull String deviceId, boolean isTreatmentRunning,
      Input<String> mobileType, Input<String> mobileUDID, Input<Boolean> isPMSUser,
      Input<Integer> deviceState, Input<Integer> elapsedTime, Input<String> deviceUID,
      Input<String> applicationVersion) {
    this.timestamp = timestamp;
    this.localTimestamp = localTimestamp;
    this.treatmentId = treatmentId;
    this.deviceId = deviceId;
    this.isTreatmentRunning = isTreatmentRunning;
    this.mobileType = mobileType;
    this.mobileUDID = mobileUDID;
    this.isPMSUser = isPMSUser;
    this.deviceState = deviceState;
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
  public Integer deviceState() {
    // Reading .value on an absent Input yields null, so this getter cannot tell a caller whether
    // the field will be sent.
    return this.deviceState.value;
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
    return new InputFieldMarshaller() {
      @Override
      public void marshal(InputFieldWriter writer) throws IOException {
        // Writes follow field declaration order, and timestamp, deviceId and isTreatmentRunning
        // are written on every call whatever the builder did.
        writer.writeString("timestamp", timestamp);
        if (localTimestamp.defined) {
          writer.writeString("localTimestamp", localTimestamp.value);
        }
        if (treatmentId.defined) {
          writer.writeString("treatmentId", treatmentId.value);
        }
        writer.writeString("deviceId", deviceId);
        writer.writeBoolean("isTreatmentRunning", isTreatmentRunning);
        if (mobileType.defined) {
          writer.writeString("mobileType", mobileType.value);
        }
        if (mobileUDID.defined) {
          writer.writeString("mobileUDID", mobileUDID.value);
        }
        if (isPMSUser.defined) {
          writer.writeBoolean("isPMSUser", isPMSUser.value);
        }
        // Example: deviceState(3) makes the Input defined with value 3, so "deviceState" is
        // written as 3. Leaving the setter uncalled keeps the absent default, and no key is
        // written. Calling deviceState(null) writes the key with null.
        if (deviceState.defined) {
          writer.writeInt("deviceState", deviceState.value);
        }
        if (elapsedTime.defined) {
          writer.writeInt("elapsedTime", elapsedTime.value);
        }
        if (deviceUID.defined) {
          writer.writeString("deviceUID", deviceUID.value);
        }
        if (applicationVersion.defined) {
          writer.writeString("applicationVersion", applicationVersion.value);
        }
      }
    };
  }

  /**
   * Required strings start null and the boolean starts false, so a fresh Builder with no setter
   * calls fails at build() on timestamp.
   */
  public static final class Builder {
    @Nonnull
    private String timestamp;

    private Input<String> localTimestamp = Input.absent();

    private Input<String> treatmentId = Input.absent();

    @Nonnull
    private String deviceId;

    private boolean isTreatmentRunning;

    private Input<String> mobileType = Input.absent();

    private Input<String> mobileUDID = Input.absent();

    private Input<Boolean> isPMSUser = Input.absent();

    /**
     * Absent until its setter runs, which keeps the key out of the marshalled output by default.
     */
    private Input<Integer> deviceState = Input.absent();

    private Input<Integer> elapsedTime = Input.absent();

    private Input<String> deviceUID = Input.absent();

    private Input<String> applicationVersion = Input.absent();

    Builder() {
    }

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

    public Builder deviceState(@Nullable Integer deviceState) {
      // Wrapping with fromNullable sets defined to true even for null, so passing null is not the
      // same as never calling this setter.
      this.deviceState = Input.fromNullable(deviceState);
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

    public CreateBleDisconnectedEventInput build() {
      // Timestamp is checked before deviceId, so when both are missing the exception message names
      // timestamp.
      Utils.checkNotNull(timestamp, "timestamp == null");
      Utils.checkNotNull(deviceId, "deviceId == null");
      return new CreateBleDisconnectedEventInput(timestamp, localTimestamp, treatmentId, deviceId, isTreatmentRunning, mobileType, mobileUDID, isPMSUser, deviceState, elapsedTime, deviceUID, applicationVersion);
    }
  }
}
