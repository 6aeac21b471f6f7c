/*
 * Holds the variables of one start-daily event as a GraphQL input object and writes them to an
 * Apollo InputFieldWriter. A Builder collects the fields, and build() requires timestamp, timeslot
 * and sessionType before handing every field to the package-private constructor, giving an object
 * whose fields are all final. Optional fields are Input wrappers that marshaller() writes only
 * when defined, while timestamp, timeslot, isTreatmentRunning and sessionType are written every
 * time, sessionType as its enum constant name. Unlike the resume-treatment input, deviceId is
 * optional here.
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

public final class CreateStartDailyEventInput implements InputType {
  @Nonnull private final String timestamp;
  private final Input<String> localTimestamp;
  @Nonnull private final String timeslot;
  private final Input<String> treatmentId;
  /**
   * Wrapped in Input, so it is written only when the Builder's deviceId setter was called; build()
   * does not require it.
   */
  private final Input<String> deviceId;
  /**
   * Primitive, so it defaults to false when the Builder setter is never called and is always
   * written.
   */
  private final boolean isTreatmentRunning;
  /**
   * Required, and marshalled as sessionType.name(), so the server receives the SessionTypeEnum
   * constant names; renaming a constant changes the value that is sent.
   */
  @Nonnull private final SessionTypeEnum sessionType;
  private final Input<String> mobileType;
  private final Input<String> mobileUDID;
  private final Input<Boolean> isPMSUser;
  private final Input<String> latitude;
  private final Input<String> longitude;
  private final Input<Integer> intensity;
  private final Input<String> deviceUID;
  private final Input<String> applicationVersion;

  /**
   * Does no checks of its own; the required values are verified only in Builder.build(), and
   * direct callers in this package must pass non-null Input objects, since the accessors and
   * marshaller dereference them.
   */
  CreateStartDailyEventInput(@Nonnull String timestamp, Input<String> localTimestamp, @Nonnull String timeslot, Input<String> treatmentId, Input<String> deviceId, boolean isTreatmentRunning, @Nonnull SessionTypeEnum sessionType, Input<String> mobileType, Input<String> mobileUDID, Input<Boolean> isPMSUser, Input<String> latitude, Input<String> longitude, Input<Integer> intensity, Input<String> deviceUID, Input<String> applicationVersion) {
    this.timestamp = timestamp;
    this.localTimestamp = localTimestamp;
    this.timeslot = timeslot;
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

  @Nonnull 
  public String timestamp() {
    return this.timestamp;
  }

  @Nullable 
  public String localTimestamp() {
    return this.localTimestamp.value;
  }

  @Nonnull 
  public String timeslot() {
    return this.timeslot;
  }

  @Nullable 
  public String treatmentId() {
    return this.treatmentId.value;
  }

  /**
   * Returns null both when deviceId was never set and when it was set to null; only marshaller()
   * distinguishes these through the defined flag.
   */
  @Nullable 
  public String deviceId() {
    return this.deviceId.value;
  }

  public boolean isTreatmentRunning() {
    return this.isTreatmentRunning;
  }

  @Nonnull 
  public SessionTypeEnum sessionType() {
    return this.sessionType;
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
    // The anonymous marshaller reads the outer object's final fields when marshal runs, so each
    // call writes the same output for the same instance.
    return new InputFieldMarshaller() {
      @Override
      public void marshal(InputFieldWriter writer) throws IOException {
        writer.writeString("timestamp", CreateStartDailyEventInput.this.timestamp);

        if (CreateStartDailyEventInput.this.localTimestamp.defined) {
          writer.writeString("localTimestamp", CreateStartDailyEventInput.this.localTimestamp.value);
        }

        // Required keys are written without a defined check, interleaved with the optional ones in
        // the order the fields are declared.
        writer.writeString("timeslot", CreateStartDailyEventInput.this.timeslot);

        if (CreateStartDailyEventInput.this.treatmentId.defined) {
          writer.writeString("treatmentId", CreateStartDailyEventInput.this.treatmentId.value);
        }

        if (CreateStartDailyEventInput.this.deviceId.defined) {
          writer.writeString("deviceId", CreateStartDailyEventInput.this.deviceId.value);
        }

        writer.writeBoolean("isTreatmentRunning", CreateStartDailyEventInput.this.isTreatmentRunning);
        // name() would throw on a null sessionType; build() prevents that by rejecting a missing
        // sessionType.
        writer.writeString("sessionType", CreateStartDailyEventInput.this.sessionType.name());

        if (CreateStartDailyEventInput.this.mobileType.defined) {
          writer.writeString("mobileType", CreateStartDailyEventInput.this.mobileType.value);
        }

        if (CreateStartDailyEventInput.this.mobileUDID.defined) {
          writer.writeString("mobileUDID", CreateStartDailyEventInput.this.mobileUDID.value);
        }

        if (CreateStartDailyEventInput.this.isPMSUser.defined) {
          writer.writeBoolean("isPMSUser", CreateStartDailyEventInput.this.isPMSUser.value);
        }

        if (CreateStartDailyEventInput.this.latitude.defined) {
          writer.writeString("latitude", CreateStartDailyEventInput.this.latitude.value);
        }

        if (CreateStartDailyEventInput.this.longitude.defined) {
          writer.writeString("longitude", CreateStartDailyEventInput.this.longitude.value);
        }

        // Written with writeInt only when the intensity setter was called; the code puts no range
        // check on the value.
        if (CreateStartDailyEventInput.this.intensity.defined) {
          writer.writeInt("intensity", CreateStartDailyEventInput.this.intensity.value);
        }

        if (CreateStartDailyEventInput.this.deviceUID.defined) {
          writer.writeString("deviceUID", CreateStartDailyEventInput.this.deviceUID.value);
        }

        if (CreateStartDailyEventInput.this.applicationVersion.defined) {
          writer.writeString("applicationVersion", CreateStartDailyEventInput.this.applicationVersion.value);
        }
      }
    };
  }

  public static final class Builder {
    /**
     * Required fields start out null with no default and are checked in build().
     */
    @Nonnull private String timestamp;
    /**
     * Optional fields start as Input.absent(), which is not defined, so any setter that is never
     * called leaves its key out of the request.
     */
    private Input<String> localTimestamp = Input.absent();
    @Nonnull private String timeslot;
    private Input<String> treatmentId = Input.absent();
    private Input<String> deviceId = Input.absent();
    private boolean isTreatmentRunning;
    @Nonnull private SessionTypeEnum sessionType;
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

    public Builder localTimestamp(@Nullable String localTimestamp) {
      // Input.fromNullable marks the Input as defined even for null, so passing null here sends an
      // explicit null, whereas never calling the setter omits the key.
      this.localTimestamp = Input.fromNullable(localTimestamp);
      return this;
    }

    public Builder timeslot(@Nonnull String timeslot) {
      this.timeslot = timeslot;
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

    /**
     * No null check at this point; a missing or null sessionType fails only when build() runs.
     */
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
     * Checks run in the order timestamp, timeslot, sessionType, and each throws a
     * NullPointerException through Utils.checkNotNull with the matching message, so the first
     * missing field in that order is the one reported.
     */
    public CreateStartDailyEventInput build() {
      Utils.checkNotNull(timestamp, "timestamp == null");
      Utils.checkNotNull(timeslot, "timeslot == null");
      Utils.checkNotNull(sessionType, "sessionType == null");
      return new CreateStartDailyEventInput(timestamp, localTimestamp, timeslot, treatmentId, deviceId, isTreatmentRunning, sessionType, mobileType, mobileUDID, isPMSUser, latitude, longitude, intensity, deviceUID, applicationVersion);
    }
  }
}
