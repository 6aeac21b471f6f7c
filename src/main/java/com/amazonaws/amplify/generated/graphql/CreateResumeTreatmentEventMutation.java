/*
 * Describes one GraphQL mutation for the Apollo Android client: it sends a required
 * CreateResumeTreatmentEventInput to the server and turns the returned record back into Java
 * objects. A caller builds the mutation through the constructor or Builder, which wraps the input
 * in Variables. The client serializes those variables with their marshaller and sends the text
 * from queryDocument. Data.Mapper parses the response and hands the nested object to
 * CreateResumeTreatmentEvent.Mapper, and the positions in each $responseFields array tie the
 * mappers, marshallers and query text together. Each parsed object is immutable and caches its
 * string and hash once they are computed.
 */
package com.amazonaws.amplify.generated.graphql;

import com.apollographql.apollo.api.InputFieldMarshaller;
import com.apollographql.apollo.api.InputFieldWriter;
import com.apollographql.apollo.api.Mutation;
import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ResponseFieldMapper;
import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseReader;
import com.apollographql.apollo.api.ResponseWriter;
import com.apollographql.apollo.api.internal.UnmodifiableMapBuilder;
import com.apollographql.apollo.api.internal.Utils;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import type.CreateResumeTreatmentEventInput;
import type.CustomType;

/**
 * Request and response share the Data type, so wrapData has nothing to convert, and Variables
 * holds the single required argument.
 */
public final class CreateResumeTreatmentEventMutation implements Mutation<CreateResumeTreatmentEventMutation.Data, CreateResumeTreatmentEventMutation.Data, CreateResumeTreatmentEventMutation.Variables> {
  /**
   * The selection set here must list the same fields, with the same spellings, as
   * CreateResumeTreatmentEvent.$responseFields, since the mapper reads only those entries; adding
   * a field means editing both places.
   */
  public static final String OPERATION_DEFINITION = "mutation CreateResumeTreatmentEvent($input: CreateResumeTreatmentEventInput!) {\n"
      + "  createResumeTreatmentEvent(input: $input) {\n"
      + "    __typename\n"
      + "    id\n"
      + "    timestamp\n"
      + "    localTimestamp\n"
      + "    userId\n"
      + "    treatmentId\n"
      + "    deviceId\n"
      + "    isTreatmentRunning\n"
      + "    mobileType\n"
      + "    mobileUDID\n"
      + "    isPMSUser\n"
      + "    latitude\n"
      + "    longitude\n"
      + "    treatmentElapsedTime\n"
      + "    treatementElaspedTime\n"
      + "    pauseElapsedTime\n"
      + "    pauseElaspedTime\n"
      + "    deviceUID\n"
      + "    applicationVersion\n"
      + "  }\n"
      + "}";

  /**
   * The query document is exactly the operation definition because nothing else, such as fragment
   * text, is appended to it.
   */
  public static final String QUERY_DOCUMENT = OPERATION_DEFINITION;

  /**
   * Shared by every instance, because the name is fixed by the operation text above rather than by
   * any input.
   */
  private static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      // Must match the operation name declared after the word mutation in OPERATION_DEFINITION.
      return "CreateResumeTreatmentEvent";
    }
  };

  /**
   * Set once in the constructor and never replaced, so one mutation object always sends the same
   * input.
   */
  private final CreateResumeTreatmentEventMutation.Variables variables;

  /**
   * Both construction paths end here, so the null check below also guards the builder path.
   */
  public CreateResumeTreatmentEventMutation(@Nonnull CreateResumeTreatmentEventInput input) {
    // Rejects a null input at construction instead of letting it surface later when the variables
    // are marshalled.
    Utils.checkNotNull(input, "input == null");
    variables = new CreateResumeTreatmentEventMutation.Variables(input);
  }

  @Override
  @Nonnull
  public String operationId() {
    // Returns a constant identifier string that does not depend on the variables, so every
    // instance reports the same value.
    return "9c0df28945cd7a8ea2b1c26000a1a75f3adbd6692acab29f38a1280c2e9bc592";
  }

  @Override
  @Nonnull
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  @Nonnull
  public CreateResumeTreatmentEventMutation.Variables variables() {
    return variables;
  }

  @Override
  @Nonnull
  public ResponseFieldMapper<CreateResumeTreatmentEventMutation.Data> responseFieldMapper() {
    // A new mapper is created on each call, and each one holds its own nested mapper, so no
    // parsing state is shared between calls.
    return new CreateResumeTreatmentEventMutation.Data.Mapper();
  }

  @Override
  public CreateResumeTreatmentEventMutation.Data wrapData(CreateResumeTreatmentEventMutation.Data data) {
    // Returns the parsed data unchanged, which works because the operation's data type and its
    // wrapped type are both Data.
    return data;
  }

  @Override
  @Nonnull
  public OperationName name() {
    // Returns the shared constant, so every instance reports the same name object.
    return OPERATION_NAME;
  }

  /**
   * Entry point for the fluent path: call input(...) and then build().
   */
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    /**
     * Stays null until input(...) is called; build() checks it.
     */
    private @Nonnull CreateResumeTreatmentEventInput input;

    Builder() {
    }

    /**
     * Accepts null without complaint; a missing value is only caught when build() runs.
     */
    public Builder input(@Nonnull CreateResumeTreatmentEventInput input) {
      this.input = input;
      return this;
    }

    /**
     * Can be called more than once; each call makes a fresh mutation that shares the same input
     * object.
     */
    public CreateResumeTreatmentEventMutation build() {
      Utils.checkNotNull(input, "input == null");
      return new CreateResumeTreatmentEventMutation(input);
    }
  }

  /**
   * Exposes the single argument in two ways: as a map for the client's general variable handling,
   * and as a marshaller that writes it into the request JSON.
   */
  public static final class Variables extends Operation.Variables {
    /**
     * Insertion-ordered so the map lists variables in the order they were put, and transient so
     * Java serialization of this object leaves it out.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    private final @Nonnull CreateResumeTreatmentEventInput input;

    Variables(@Nonnull CreateResumeTreatmentEventInput input) {
      this.input = input;
      // The key must equal the variable name $input in OPERATION_DEFINITION and the variableName
      // in Data.$responseFields.
      this.valueMap.put("input", input);
    }

    public @Nonnull CreateResumeTreatmentEventInput input() {
      return input;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Wraps the backing map in a read-only view, so callers can read the variables but a put on
      // the returned map throws UnsupportedOperationException.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // Writes the input as a nested JSON object under the key input and leaves its inner
          // fields to the input type's own marshaller.
          writer.writeObject("input", input.marshaller());
        }
      };
    }
  }

  /**
   * Root of the response: holds the single object the mutation returns, or null when the response
   * carries none.
   */
  public static class Data implements Operation.Data {
    /**
     * The argument map tells the client that the field's input argument is the variable named
     * input rather than a literal. The true flag marks the field nullable, and the mapper and
     * marshaller reach it by index 0.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("createResumeTreatmentEvent", "createResumeTreatmentEvent", new UnmodifiableMapBuilder<String, Object>(1)
        .put("input", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "input")
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * Null is allowed here, matching the nullable flag in $responseFields.
     */
    final @Nullable CreateResumeTreatmentEvent createResumeTreatmentEvent;

    /**
     * Lazily built cache for toString; the only field is final, so once filled it stays correct.
     */
    private volatile String $toString;

    private volatile int $hashCode;

    /**
     * Kept apart from $hashCode because a computed hash of 0 could not otherwise be told from one
     * not yet computed.
     */
    private volatile boolean $hashCodeMemoized;

    public Data(@Nullable CreateResumeTreatmentEvent createResumeTreatmentEvent) {
      this.createResumeTreatmentEvent = createResumeTreatmentEvent;
    }

    public @Nullable CreateResumeTreatmentEvent createResumeTreatmentEvent() {
      return this.createResumeTreatmentEvent;
    }

    /**
     * Returns a new marshaller on each call that writes this data back through a ResponseWriter,
     * mirroring what Mapper reads.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes a null object when there is no nested record instead of asking a null record
          // for its marshaller.
          writer.writeObject($responseFields[0], createResumeTreatmentEvent != null ? createResumeTreatmentEvent.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      // Two threads may both build the string at once; they produce equal results, so the race
      // only costs repeated work.
      if ($toString == null) {
        $toString = "Data{"
          + "createResumeTreatmentEvent=" + createResumeTreatmentEvent
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      // Accepts subclasses, since Data is not final; equality then depends only on the nested
      // record.
      if (o instanceof Data) {
        Data that = (Data) o;
        // Null-safe comparison: two Data objects whose records are both null are equal.
        return ((this.createResumeTreatmentEvent == null) ? (that.createResumeTreatmentEvent == null) : this.createResumeTreatmentEvent.equals(that.createResumeTreatmentEvent));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Example: with a null record, h starts at 1, becomes 1000003 after the multiply, and stays
      // 1000003 after the XOR with 0, and that value is cached.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (createResumeTreatmentEvent == null) ? 0 : createResumeTreatmentEvent.hashCode();
        $hashCode = h;
        // Set after $hashCode is stored; both fields are volatile, so a thread that sees the flag
        // as true also sees the stored hash.
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    @SuppressWarnings("unchecked")
    public static final class Mapper implements ResponseFieldMapper<Data> {
      /**
       * Created once per Data.Mapper and reused for every nested read that mapper performs.
       */
      final CreateResumeTreatmentEvent.Mapper createResumeTreatmentEventFieldMapper = new CreateResumeTreatmentEvent.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // The object reader callback is how the nested JSON object reaches the nested mapper,
        // through a reader placed on that object.
        CreateResumeTreatmentEvent createResumeTreatmentEvent = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<CreateResumeTreatmentEvent>() {
          @Override
          public CreateResumeTreatmentEvent read(ResponseReader reader) {
            return createResumeTreatmentEventFieldMapper.map(reader);
          }
        });
        return new Data(createResumeTreatmentEvent);
      }
    }
  }

  /**
   * One returned event record: __typename and id are required, and every other field may be null.
   */
  public static class CreateResumeTreatmentEvent {
    /**
     * Order is part of the contract: the marshaller and the mapper reach each field by its index,
     * so inserting or moving an entry shifts every later index and sends values to the wrong
     * fields. The false flag on __typename and id marks them non-null, and id and the two
     * timestamps are custom scalars.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("timestamp", "timestamp", null, true, CustomType.AWSDATETIME, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("localTimestamp", "localTimestamp", null, true, CustomType.AWSDATETIME, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("userId", "userId", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("treatmentId", "treatmentId", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("deviceId", "deviceId", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("isTreatmentRunning", "isTreatmentRunning", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("mobileType", "mobileType", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("mobileUDID", "mobileUDID", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("isPMSUser", "isPMSUser", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("latitude", "latitude", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("longitude", "longitude", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("treatmentElapsedTime", "treatmentElapsedTime", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("treatementElaspedTime", "treatementElaspedTime", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("pauseElapsedTime", "pauseElapsedTime", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("pauseElaspedTime", "pauseElaspedTime", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("deviceUID", "deviceUID", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("applicationVersion", "applicationVersion", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * Holds the GraphQL type name the server reports for this object.
     */
    final @Nonnull String __typename;

    final @Nonnull String id;

    /**
     * A custom scalar kept as a raw String; this class does no date parsing.
     */
    final @Nullable String timestamp;

    final @Nullable String localTimestamp;

    final @Nullable String userId;

    final @Nullable String treatmentId;

    final @Nullable String deviceId;

    /**
     * Boxed so that an absent value stays null instead of defaulting to false.
     */
    final @Nullable Boolean isTreatmentRunning;

    final @Nullable String mobileType;

    final @Nullable String mobileUDID;

    final @Nullable Boolean isPMSUser;

    /**
     * Carried as a string rather than a number, so this class does no rounding or parsing.
     */
    final @Nullable String latitude;

    final @Nullable String longitude;

    /**
     * Boxed Integer so that null can be told apart from zero.
     */
    final @Nullable Integer treatmentElapsedTime;

    /**
     * The query requests both spellings and they are stored separately; neither is derived from
     * the other.
     */
    final @Nullable Integer treatementElaspedTime;

    final @Nullable Integer pauseElapsedTime;

    final @Nullable Integer pauseElaspedTime;

    final @Nullable String deviceUID;

    final @Nullable String applicationVersion;

    /**
     * Cached like the one in Data; valid because every field is final and of an immutable type.
     */
    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public CreateResumeTreatmentEvent(@Nonnull String __typename, @Nonnull String id,
        @Nullable String timestamp, @Nullable String localTimestamp, @Nullable String userId,
        @Nullable String treatmentId, @Nullable String deviceId,
        @Nullable Boolean isTreatmentRunning, @Nullable String mobileType,
        @Nullable String mobileUDID, @Nullable Boolean isPMSUser, @Nullable String latitude,
        @Nullable String longitude, @Nullable Integer treatmentElapsedTime,
        @Nullable Integer treatementElaspedTime, @Nullable Integer pauseElapsedTime,
        @Nullable Integer pauseElaspedTime, @Nullable String deviceUID,
        @Nullable String applicationVersion) {
      // Only __typename and id are checked, matching the two non-null entries in $responseFields;
      // a response missing either makes construction fail here.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = Utils.checkNotNull(id, "id == null");
      // The remaining fields are stored as given, null included.
      this.timestamp = timestamp;
      this.localTimestamp = localTimestamp;
      this.userId = userId;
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

    public @Nonnull String __typename() {
      return this.__typename;
    }

    public @Nonnull String id() {
      return this.id;
    }

    public @Nullable String timestamp() {
      return this.timestamp;
    }

    public @Nullable String localTimestamp() {
      return this.localTimestamp;
    }

    public @Nullable String userId() {
      return this.userId;
    }

    public @Nullable String treatmentId() {
      return this.treatmentId;
    }

    public @Nullable String deviceId() {
      return this.deviceId;
    }

    public @Nullable Boolean isTreatmentRunning() {
      return this.isTreatmentRunning;
    }

    public @Nullable String mobileType() {
      return this.mobileType;
    }

    public @Nullable String mobileUDID() {
      return this.mobileUDID;
    }

    public @Nullable Boolean isPMSUser() {
      return this.isPMSUser;
    }

    public @Nullable String latitude() {
      return this.latitude;
    }

    public @Nullable String longitude() {
      return this.longitude;
    }

    public @Nullable Integer treatmentElapsedTime() {
      return this.treatmentElapsedTime;
    }

    public @Nullable Integer treatementElaspedTime() {
      return this.treatementElaspedTime;
    }

    public @Nullable Integer pauseElapsedTime() {
      return this.pauseElapsedTime;
    }

    public @Nullable Integer pauseElaspedTime() {
      return this.pauseElaspedTime;
    }

    public @Nullable String deviceUID() {
      return this.deviceUID;
    }

    public @Nullable String applicationVersion() {
      return this.applicationVersion;
    }

    /**
     * Writes all nineteen fields in $responseFields order, each with the writer method that
     * matches its declared kind.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // Custom scalar fields need the cast because writeCustom takes a CustomTypeField; the
          // entries for id and both timestamps were built with forCustomType, so the cast holds.
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[2], timestamp);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[3], localTimestamp);
          writer.writeString($responseFields[4], userId);
          writer.writeString($responseFields[5], treatmentId);
          writer.writeString($responseFields[6], deviceId);
          writer.writeBoolean($responseFields[7], isTreatmentRunning);
          writer.writeString($responseFields[8], mobileType);
          writer.writeString($responseFields[9], mobileUDID);
          writer.writeBoolean($responseFields[10], isPMSUser);
          writer.writeString($responseFields[11], latitude);
          writer.writeString($responseFields[12], longitude);
          writer.writeInt($responseFields[13], treatmentElapsedTime);
          writer.writeInt($responseFields[14], treatementElaspedTime);
          writer.writeInt($responseFields[15], pauseElapsedTime);
          writer.writeInt($responseFields[16], pauseElaspedTime);
          writer.writeString($responseFields[17], deviceUID);
          writer.writeString($responseFields[18], applicationVersion);
        }
      };
    }

    @Override
    public String toString() {
      // The string lists every field in $responseFields order and prints nulls as null.
      if ($toString == null) {
        $toString = "CreateResumeTreatmentEvent{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "timestamp=" + timestamp + ", "
          + "localTimestamp=" + localTimestamp + ", "
          + "userId=" + userId + ", "
          + "treatmentId=" + treatmentId + ", "
          + "deviceId=" + deviceId + ", "
          + "isTreatmentRunning=" + isTreatmentRunning + ", "
          + "mobileType=" + mobileType + ", "
          + "mobileUDID=" + mobileUDID + ", "
          + "isPMSUser=" + isPMSUser + ", "
          + "latitude=" + latitude + ", "
          + "longitude=" + longitude + ", "
          + "treatmentElapsedTime=" + treatmentElapsedTime + ", "
          + "treatementElaspedTime=" + treatementElaspedTime + ", "
          + "pauseElapsedTime=" + pauseElapsedTime + ", "
          + "pauseElaspedTime=" + pauseElaspedTime + ", "
          + "deviceUID=" + deviceUID + ", "
          + "applicationVersion=" + applicationVersion
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof CreateResumeTreatmentEvent) {
        CreateResumeTreatmentEvent that = (CreateResumeTreatmentEvent) o;
        // __typename and id are compared without null checks because the constructor rejects null
        // for both; every other field uses the null-safe pattern, so two nulls count as equal.
        return this.__typename.equals(that.__typename)
         && this.id.equals(that.id)
         && ((this.timestamp == null) ? (that.timestamp == null) : this.timestamp.equals(that.timestamp))
         && ((this.localTimestamp == null) ? (that.localTimestamp == null) : this.localTimestamp.equals(that.localTimestamp))
         && ((this.userId == null) ? (that.userId == null) : this.userId.equals(that.userId))
         && ((this.treatmentId == null) ? (that.treatmentId == null) : this.treatmentId.equals(that.treatmentId))
         && ((this.deviceId == null) ? (that.deviceId == null) : this.deviceId.equals(that.deviceId))
         && ((this.isTreatmentRunning == null) ? (that.isTreatmentRunning == null) : this.isTreatmentRunning.equals(that.isTreatmentRunning))
         && ((this.mobileType == null) ? (that.mobileType == null) : this.mobileType.equals(that.mobileType))
         && ((this.mobileUDID == null) ? (that.mobileUDID == null) : this.mobileUDID.equals(that.mobileUDID))
         && ((this.isPMSUser == null) ? (that.isPMSUser == null) : this.isPMSUser.equals(that.isPMSUser))
         && ((this.latitude == null) ? (that.latitude == null) : this.latitude.equals(that.latitude))
         && ((this.longitude == null) ? (that.longitude == null) : this.longitude.equals(that.longitude))
         && ((this.treatmentElapsedTime == null) ? (that.treatmentElapsedTime == null) : this.treatmentElapsedTime.equals(that.treatmentElapsedTime))
         && ((this.treatementElaspedTime == null) ? (that.treatementElaspedTime == null) : this.treatementElaspedTime.equals(that.treatementElaspedTime))
         && ((this.pauseElapsedTime == null) ? (that.pauseElapsedTime == null) : this.pauseElapsedTime.equals(that.pauseElapsedTime))
         && ((this.pauseElaspedTime == null) ? (that.pauseElaspedTime == null) : this.pauseElaspedTime.equals(that.pauseElaspedTime))
         && ((this.deviceUID == null) ? (that.deviceUID == null) : this.deviceUID.equals(that.deviceUID))
         && ((this.applicationVersion == null) ? (that.applicationVersion == null) : this.applicationVersion.equals(that.applicationVersion));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Each field is folded in by multiplying by 1000003 and then XOR-ing its hash; int overflow
      // wraps silently. A null field adds 0 but still triggers its multiply, so a field's position
      // changes the result.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= this.id.hashCode();
        h *= 1000003;
        h ^= (timestamp == null) ? 0 : timestamp.hashCode();
        h *= 1000003;
        h ^= (localTimestamp == null) ? 0 : localTimestamp.hashCode();
        h *= 1000003;
        h ^= (userId == null) ? 0 : userId.hashCode();
        h *= 1000003;
        h ^= (treatmentId == null) ? 0 : treatmentId.hashCode();
        h *= 1000003;
        h ^= (deviceId == null) ? 0 : deviceId.hashCode();
        h *= 1000003;
        h ^= (isTreatmentRunning == null) ? 0 : isTreatmentRunning.hashCode();
        h *= 1000003;
        h ^= (mobileType == null) ? 0 : mobileType.hashCode();
        h *= 1000003;
        h ^= (mobileUDID == null) ? 0 : mobileUDID.hashCode();
        h *= 1000003;
        h ^= (isPMSUser == null) ? 0 : isPMSUser.hashCode();
        h *= 1000003;
        h ^= (latitude == null) ? 0 : latitude.hashCode();
        h *= 1000003;
        h ^= (longitude == null) ? 0 : longitude.hashCode();
        h *= 1000003;
        h ^= (treatmentElapsedTime == null) ? 0 : treatmentElapsedTime.hashCode();
        h *= 1000003;
        h ^= (treatementElaspedTime == null) ? 0 : treatementElaspedTime.hashCode();
        h *= 1000003;
        h ^= (pauseElapsedTime == null) ? 0 : pauseElapsedTime.hashCode();
        h *= 1000003;
        h ^= (pauseElaspedTime == null) ? 0 : pauseElaspedTime.hashCode();
        h *= 1000003;
        h ^= (deviceUID == null) ? 0 : deviceUID.hashCode();
        h *= 1000003;
        h ^= (applicationVersion == null) ? 0 : applicationVersion.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Builds an event from a reader placed on the object's JSON, with one read per entry of
     * $responseFields.
     */
    @SuppressWarnings("unchecked")
    public static final class Mapper implements ResponseFieldMapper<CreateResumeTreatmentEvent> {
      @Override
      public CreateResumeTreatmentEvent map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // readCustomType is generic, so the value is cast to String on assignment; the client's
        // adapter for these custom types must produce a String, or this line throws
        // ClassCastException.
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String timestamp = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[2]);
        final String localTimestamp = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[3]);
        final String userId = reader.readString($responseFields[4]);
        final String treatmentId = reader.readString($responseFields[5]);
        final String deviceId = reader.readString($responseFields[6]);
        // readBoolean and readInt return boxed values, so a JSON null stays null.
        final Boolean isTreatmentRunning = reader.readBoolean($responseFields[7]);
        final String mobileType = reader.readString($responseFields[8]);
        final String mobileUDID = reader.readString($responseFields[9]);
        final Boolean isPMSUser = reader.readBoolean($responseFields[10]);
        final String latitude = reader.readString($responseFields[11]);
        final String longitude = reader.readString($responseFields[12]);
        final Integer treatmentElapsedTime = reader.readInt($responseFields[13]);
        final Integer treatementElaspedTime = reader.readInt($responseFields[14]);
        final Integer pauseElapsedTime = reader.readInt($responseFields[15]);
        final Integer pauseElaspedTime = reader.readInt($responseFields[16]);
        final String deviceUID = reader.readString($responseFields[17]);
        final String applicationVersion = reader.readString($responseFields[18]);
        // Argument order must match the constructor's parameter order exactly; many neighbouring
        // parameters share a type, so a swap would compile and silently mix values.
        return new CreateResumeTreatmentEvent(__typename, id, timestamp, localTimestamp, userId, treatmentId, deviceId, isTreatmentRunning, mobileType, mobileUDID, isPMSUser, latitude, longitude, treatmentElapsedTime, treatementElaspedTime, pauseElapsedTime, pauseElaspedTime, deviceUID, applicationVersion);
      }
    }
  }
}
