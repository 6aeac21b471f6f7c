/*
 * Builds the input object for a GraphQL create mutation and serialises it field by field into a
 * request. Callers get a Builder from builder(), set values through its chained setters, and call
 * build(), which rejects a missing timestamp or deviceId and passes every value to the
 * package-private constructor. The resulting instance is immutable. Its marshaller() hands fields
 * to an InputFieldWriter, always writing the two required strings and the boolean, and writing
 * each optional field only when it was set on the builder.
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
 * Optional fields are held as Input wrappers so that "never set" (defined false) can be told apart
 * from "set to null"; the three fields that are not wrapped are required.
 */
public final class CreateAddInfinityDeviceEventInput implements InputType {
  @Nonnull
  private final String timestamp;

  private final Input<String> localTimestamp;

  private final Input<String> treatmentId;

  @Nonnull
  private final String deviceId;

  /**
   * Primitive, so it has no absent state and is serialised on every marshal, as false when the
   * builder setter was never called.
   */
  private final boolean isTreatmentRunning;

  private final Input<String> mobileType;

  private final Input<String> mobileUDID;

  private final Input<Boolean> isPMSUser;

  private final Input<String> fwVersion;

  private final Input<String> bootVersion;

  private final Input<Integer> timeOfTreatmentLeft;

  private final Input<String> deviceUID;

  private final Input<String> applicationVersion;

  CreateAddInfinityDeviceEventInput(@Nonnull String timestamp, Input<String> localTimestamp,
      Input<String> treatmentId, @Nonnull String deviceId, boolean isTreatmentRunning,
      Input<String> mobileType, Input<String> mobileUDID, Input<Boolean> isPMSUser,
      Input<String> fwVersion, Input<String> bootVersion, Input<Integer> timeOfTreatmentLeft,
      Input<String> deviceUID, Input<String> applicationVersion) {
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
    this.deviceUID = deviceUID;
    this.applicationVersion = applicationVersion;
  }

  @Nonnull
  public String timestamp() {
    return this.timestamp;
  }

  @Nullable
  public String localTimestamp() {
    // Returns null both when the field was never set and when it was set to null; only
    // marshaller() sees the defined flag that separates the two cases.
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
  public String fwVersion() {
    return this.fwVersion.value;
  }

  @Nullable
  public String bootVersion() {
    return this.bootVersion.value;
  }

  @Nullable
  public Integer timeOfTreatmentLeft() {
    return this.timeOfTreatmentLeft.value;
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
    // The anonymous marshaller reads the outer instance's final fields, so calling it again writes
    // the same keys and values.
    return new InputFieldMarshaller() {
      @Override
      public void marshal(InputFieldWriter writer) throws IOException {
        // Written unconditionally, because build() has already made sure timestamp and deviceId
        // are non-null.
        writer.writeString("timestamp", timestamp);
        // An undefined Input is skipped, so its key is left out of the request rather than sent as
        // null. Example: builder().timestamp("t").deviceId("d").treatmentId(null).build() marshals
        // timestamp, treatmentId as null, deviceId and isTreatmentRunning as false, and nothing
        // else.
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
        if (fwVersion.defined) {
          writer.writeString("fwVersion", fwVersion.value);
        }
        if (bootVersion.defined) {
          writer.writeString("bootVersion", bootVersion.value);
        }
        if (timeOfTreatmentLeft.defined) {
          // writeInt receives a boxed Integer, which is null when the caller set the field
          // explicitly to null.
          writer.writeInt("timeOfTreatmentLeft", timeOfTreatmentLeft.value);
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
   * Mutable and with no synchronisation. Each setter overwrites the previous value and returns the
   * same Builder for chaining, so calling a setter twice keeps only the last value.
   */
  public static final class Builder {
    @Nonnull
    private String timestamp;

    /**
     * Starts absent, so an optional field the caller never touches is left out by the marshaller.
     */
    private Input<String> localTimestamp = Input.absent();

    private Input<String> treatmentId = Input.absent();

    @Nonnull
    private String deviceId;

    private boolean isTreatmentRunning;

    private Input<String> mobileType = Input.absent();

    private Input<String> mobileUDID = Input.absent();

    private Input<Boolean> isPMSUser = Input.absent();

    private Input<String> fwVersion = Input.absent();

    private Input<String> bootVersion = Input.absent();

    private Input<Integer> timeOfTreatmentLeft = Input.absent();

    private Input<String> deviceUID = Input.absent();

    private Input<String> applicationVersion = Input.absent();

    Builder() {
    }

    public Builder timestamp(@Nonnull String timestamp) {
      this.timestamp = timestamp;
      return this;
    }

    public Builder localTimestamp(@Nullable String localTimestamp) {
      // fromNullable marks the field as defined even for a null argument, which is how an explicit
      // null reaches the writer.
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

    public Builder fwVersion(@Nullable String fwVersion) {
      this.fwVersion = Input.fromNullable(fwVersion);
      return this;
    }

    public Builder bootVersion(@Nullable String bootVersion) {
      this.bootVersion = Input.fromNullable(bootVersion);
      return this;
    }

    public Builder timeOfTreatmentLeft(@Nullable Integer timeOfTreatmentLeft) {
      this.timeOfTreatmentLeft = Input.fromNullable(timeOfTreatmentLeft);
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

    public CreateAddInfinityDeviceEventInput build() {
      // checkNotNull throws NullPointerException with the given message when a required string was
      // never set or was set to null. The optional fields need no check because they start as
      // absent Inputs.
      Utils.checkNotNull(timestamp, "timestamp == null");
      Utils.checkNotNull(deviceId, "deviceId == null");
      return new CreateAddInfinityDeviceEventInput(timestamp, localTimestamp, treatmentId, deviceId, isTreatmentRunning, mobileType, mobileUDID, isPMSUser, fwVersion, bootVersion, timeOfTreatmentLeft, deviceUID, applicationVersion);
    }
  }
}
