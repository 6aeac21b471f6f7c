/*
 * Holds the variables of one resume-treatment event as a GraphQL input object and writes them to
 * an Apollo InputFieldWriter. Callers fill a Builder, whose build() checks that timestamp and
 * deviceId are set and then passes every field to the package-private constructor, giving an
 * object whose fields are all final. Optional fields are held as Input wrappers, so marshaller()
 * writes a key only when its Input is defined and leaves unset keys out of the request entirely.
 * The three plain fields, timestamp, deviceId and isTreatmentRunning, are written on every
 * marshal.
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
 * Implementing InputType is what lets Apollo serialize this object through marshaller(); the
 * accessors below only read state fixed at construction.
 */
public final class CreateResumeTreatmentEventInput implements InputType {
  @Nonnull private final String timestamp;
  /**
   * Each Input field carries a value plus a defined flag, and the flag, not the value, decides
   * whether marshaller() writes the key.
   */
  private final Input<String> localTimestamp;
  private final Input<String> treatmentId;
  @Nonnull private final String deviceId;
  /**
   * Primitive, so it can never be absent: a Builder whose isTreatmentRunning setter was never
   * called passes false, and false is then sent.
   */
  private final boolean isTreatmentRunning;
  private final Input<String> mobileType;
  private final Input<String> mobileUDID;
  private final Input<Boolean> isPMSUser;
  private final Input<String> latitude;
  private final Input<String> longitude;
  private final Input<Integer> treatmentElapsedTime;
  /**
   * Kept apart from treatmentElapsedTime and written under its own key, so setting one does not
   * set the other; a caller who wants both keys sent must set both, and the same holds for
   * pauseElapsedTime and pauseElaspedTime.
   */
  private final Input<Integer> treatementElaspedTime;
  private final Input<Integer> pauseElapsedTime;
  private final Input<Integer> pauseElaspedTime;
  private final Input<String> deviceUID;
  private final Input<String> applicationVersion;

  /**
   * Does no null checks of its own; non-null timestamp and deviceId are enforced only by
   * Builder.build(). Code in this package that calls it directly must also pass non-null Input
   * objects for the optional fields, because the accessors and marshaller dereference them.
   */
  CreateResumeTreatmentEventInput(@Nonnull String timestamp, Input<String> localTimestamp, Input<String> treatmentId, @Nonnull String deviceId, boolean isTreatmentRunning, Input<String> mobileType, Input<String> mobileUDID, Input<Boolean> isPMSUser, Input<String> latitude, Input<String> longitude, Input<Integer> treatmentElapsedTime, Input<Integer> treatementElaspedTime, Input<Integer> pauseElapsedTime, Input<Integer> pauseElaspedTime, Input<String> deviceUID, Input<String> applicationVersion) {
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
    this.pauseElapsedTime = pauseElapsedTime;
    this.pauseElaspedTime = pauseElaspedTime;
    this.deviceUID = deviceUID;
    this.applicationVersion = applicationVersion;
  }

  @Nonnull 
  public String timestamp() {
    return this.timestamp;
  }

  @Nullable 
  public String localTimestamp() {
    // Returns null both when the field was never set and when it was set to null; only the defined
    // flag checked in marshaller() tells those two cases apart.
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
  public Integer pauseElapsedTime() {
    return this.pauseElapsedTime.value;
  }

  @Nullable 
  public Integer pauseElaspedTime() {
    return this.pauseElaspedTime.value;
  }

  @Nullable 
  public String deviceUID() {
    return this.deviceUID.value;
  }

  @Nullable 
  public String applicationVersion() {
    return this.applicationVersion.value;
  }

  /**
   * The Builder constructor is package-private, so code outside this package starts building here.
   */
  public static Builder builder() {
    return new Builder();
  }

  @Override
  public InputFieldMarshaller marshaller() {
    // The anonymous marshaller reads the outer object's final fields each time marshal runs, so
    // marshalling the same instance twice writes the same keys and values in the same order.
    return new InputFieldMarshaller() {
      @Override
      public void marshal(InputFieldWriter writer) throws IOException {
        // Required keys are written without a defined check; build() has already made sure they
        // are non-null.
        writer.writeString("timestamp", CreateResumeTreatmentEventInput.this.timestamp);

        // Skipped when the Input is absent, meaning its Builder setter was never called, so the
        // server receives no localTimestamp key at all rather than a null.
        if (CreateResumeTreatmentEventInput.this.localTimestamp.defined) {
          writer.writeString("localTimestamp", CreateResumeTreatmentEventInput.this.localTimestamp.value);
        }

        if (CreateResumeTreatmentEventInput.this.treatmentId.defined) {
          writer.writeString("treatmentId", CreateResumeTreatmentEventInput.this.treatmentId.value);
        }

        writer.writeString("deviceId", CreateResumeTreatmentEventInput.this.deviceId);
        writer.writeBoolean("isTreatmentRunning", CreateResumeTreatmentEventInput.this.isTreatmentRunning);

        if (CreateResumeTreatmentEventInput.this.mobileType.defined) {
          writer.writeString("mobileType", CreateResumeTreatmentEventInput.this.mobileType.value);
        }

        if (CreateResumeTreatmentEventInput.this.mobileUDID.defined) {
          writer.writeString("mobileUDID", CreateResumeTreatmentEventInput.this.mobileUDID.value);
        }

        if (CreateResumeTreatmentEventInput.this.isPMSUser.defined) {
          writer.writeBoolean("isPMSUser", CreateResumeTreatmentEventInput.this.isPMSUser.value);
        }

        if (CreateResumeTreatmentEventInput.this.latitude.defined) {
          writer.writeString("latitude", CreateResumeTreatmentEventInput.this.latitude.value);
        }

        if (CreateResumeTreatmentEventInput.this.longitude.defined) {
          writer.writeString("longitude", CreateResumeTreatmentEventInput.this.longitude.value);
        }

        if (CreateResumeTreatmentEventInput.this.treatmentElapsedTime.defined) {
          writer.writeInt("treatmentElapsedTime", CreateResumeTreatmentEventInput.this.treatmentElapsedTime.value);
        }

        if (CreateResumeTreatmentEventInput.this.treatementElaspedTime.defined) {
          writer.writeInt("treatementElaspedTime", CreateResumeTreatmentEventInput.this.treatementElaspedTime.value);
        }

        if (CreateResumeTreatmentEventInput.this.pauseElapsedTime.defined) {
          writer.writeInt("pauseElapsedTime", CreateResumeTreatmentEventInput.this.pauseElapsedTime.value);
        }

        if (CreateResumeTreatmentEventInput.this.pauseElaspedTime.defined) {
          writer.writeInt("pauseElaspedTime", CreateResumeTreatmentEventInput.this.pauseElaspedTime.value);
        }

        if (CreateResumeTreatmentEventInput.this.deviceUID.defined) {
          writer.writeString("deviceUID", CreateResumeTreatmentEventInput.this.deviceUID.value);
        }

        if (CreateResumeTreatmentEventInput.this.applicationVersion.defined) {
          writer.writeString("applicationVersion", CreateResumeTreatmentEventInput.this.applicationVersion.value);
        }
      }
    };
  }

  public static final class Builder {
    /**
     * Required fields start out null with no default; build() rejects them if they are still null.
     */
    @Nonnull private String timestamp;
    /**
     * Optional fields start as Input.absent(), which is not defined, so a field whose setter is
     * never called is left out of the marshalled output.
     */
    private Input<String> localTimestamp = Input.absent();
    private Input<String> treatmentId = Input.absent();
    @Nonnull private String deviceId;
    private boolean isTreatmentRunning;
    private Input<String> mobileType = Input.absent();
    private Input<String> mobileUDID = Input.absent();
    private Input<Boolean> isPMSUser = Input.absent();
    private Input<String> latitude = Input.absent();
    private Input<String> longitude = Input.absent();
    private Input<Integer> treatmentElapsedTime = Input.absent();
    private Input<Integer> treatementElaspedTime = Input.absent();
    private Input<Integer> pauseElapsedTime = Input.absent();
    private Input<Integer> pauseElaspedTime = Input.absent();
    private Input<String> deviceUID = Input.absent();
    private Input<String> applicationVersion = Input.absent();

    Builder() {
    }

    /**
     * No null check here; a null timestamp is caught only when build() runs.
     */
    public Builder timestamp(@Nonnull String timestamp) {
      this.timestamp = timestamp;
      return this;
    }

    public Builder localTimestamp(@Nullable String localTimestamp) {
      // Input.fromNullable marks the Input as defined even for a null argument, so calling a
      // setter with null makes marshaller() write an explicit null instead of omitting the key; to
      // omit a key, don't call its setter.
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

    /**
     * Sets only the treatementElaspedTime key; treatmentElapsedTime keeps whatever its own setter
     * stored.
     */
    public Builder treatementElaspedTime(@Nullable Integer treatementElaspedTime) {
      this.treatementElaspedTime = Input.fromNullable(treatementElaspedTime);
      return this;
    }

    public Builder pauseElapsedTime(@Nullable Integer pauseElapsedTime) {
      this.pauseElapsedTime = Input.fromNullable(pauseElapsedTime);
      return this;
    }

    public Builder pauseElaspedTime(@Nullable Integer pauseElaspedTime) {
      this.pauseElaspedTime = Input.fromNullable(pauseElaspedTime);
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
     * Setters may be called in any order and more than once, with the last call winning.
     * Utils.checkNotNull throws a NullPointerException carrying the given message; timestamp is
     * checked first, so when both required fields are missing the error names timestamp.
     */
    public CreateResumeTreatmentEventInput build() {
      Utils.checkNotNull(timestamp, "timestamp == null");
      Utils.checkNotNull(deviceId, "deviceId == null");
      return new CreateResumeTreatmentEventInput(timestamp, localTimestamp, treatmentId, deviceId, isTreatmentRunning, mobileType, mobileUDID, isPMSUser, latitude, longitude, treatmentElapsedTime, treatementElaspedTime, pauseElapsedTime, pauseElaspedTime, deviceUID, applicationVersion);
    }
  }
}
