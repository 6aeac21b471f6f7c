/*
 * Describes one GraphQL mutation for the Apollo client: the operation text, a fixed operation id
 * and name, the single input variable, and the code that turns the server's reply into typed
 * objects. A caller builds an instance with a non-null CreateUserFeedbackEventInput, through the
 * constructor or Builder. That input is wrapped in Variables and written under the key "input"
 * when the request is sent. On reply, responseFieldMapper supplies a Data.Mapper that reads the
 * one top-level field and hands the nested object to UpdateUserFeedbackEvent.Mapper. The
 * $responseFields arrays, the marshallers and the mappers all address fields by position, so they
 * must stay in step with each other and with the selection set in OPERATION_DEFINITION.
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

import type.CreateUserFeedbackEventInput;
import type.CustomType;

/**
 * The three type arguments name the parsed response, the value handed to callers and the
 * variables; Data fills both of the first two roles.
 */
public final class UpdateUserFeedbackMutation implements Mutation<UpdateUserFeedbackMutation.Data, UpdateUserFeedbackMutation.Data, UpdateUserFeedbackMutation.Variables> {
  /**
   * The selection set lists __typename and then fifteen fields in the same order as
   * UpdateUserFeedbackEvent.$responseFields. A field added here needs a matching entry in that
   * array, in its marshaller and in its Mapper, or the reply cannot be read into it.
   */
  public static final String OPERATION_DEFINITION = "mutation UpdateUserFeedback($input: CreateUserFeedbackEventInput!) {\n"
      + "  updateUserFeedbackEvent(input: $input) {\n"
      + "    __typename\n"
      + "    answer\n"
      + "    applicationVersion\n"
      + "    deviceId\n"
      + "    deviceUID\n"
      + "    id\n"
      + "    isPMSUser\n"
      + "    isTreatmentRunning\n"
      + "    mobileType\n"
      + "    mobileUDID\n"
      + "    questionId\n"
      + "    questionnaireId\n"
      + "    timestamp\n"
      + "    localTimestamp\n"
      + "    treatmentId\n"
      + "    userId\n"
      + "  }\n"
      + "}";

  /**
   * queryDocument returns this same text, so both names refer to one string.
   */
  public static final String QUERY_DOCUMENT = OPERATION_DEFINITION;

  /**
   * One shared anonymous instance; name() returns it on every call, so every instance of this
   * mutation reports the same name.
   */
  private static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "UpdateUserFeedback";
    }
  };

  /**
   * Set once in the constructor and never replaced, so variables() returns the same object for the
   * life of the mutation.
   */
  private final UpdateUserFeedbackMutation.Variables variables;

  public UpdateUserFeedbackMutation(@Nonnull CreateUserFeedbackEventInput input) {
    // The check runs before Variables is built, so a null input fails here with the message "input
    // == null" rather than later, when the request is written.
    Utils.checkNotNull(input, "input == null");
    variables = new UpdateUserFeedbackMutation.Variables(input);
  }

  @Override
  public String operationId() {
    // Returns the same constant for every instance, whatever input it carries; only the variables
    // differ between two requests of this mutation.
    return "28c8998fd428a184f7f197252d1996863bf927b87be21d1cb6ec7b276404716f";
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  /**
   * No conversion is needed because Data serves both as the parsed response and as the value
   * handed to callers.
   */
  @Override
  public UpdateUserFeedbackMutation.Data wrapData(UpdateUserFeedbackMutation.Data data) {
    return data;
  }

  @Override
  public UpdateUserFeedbackMutation.Variables variables() {
    return variables;
  }

  /**
   * A fresh Data.Mapper is returned on each call, and each one owns its own nested
   * UpdateUserFeedbackEvent.Mapper.
   */
  @Override
  public ResponseFieldMapper<UpdateUserFeedbackMutation.Data> responseFieldMapper() {
    return new UpdateUserFeedbackMutation.Data.Mapper();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Offers the same construction as the public constructor, but lets the input be set in a
   * separate step; the setter does not check for null, so the check waits until build().
   */
  public static final class Builder {
    /**
     * Stays null until input(...) is called, despite the annotation.
     */
    private @Nonnull CreateUserFeedbackEventInput input;

    Builder() {
    }

    /**
     * Returns this builder so calls can be chained; calling it again replaces the earlier value.
     */
    public Builder input(@Nonnull CreateUserFeedbackEventInput input) {
      this.input = input;
      return this;
    }

    public UpdateUserFeedbackMutation build() {
      // A builder that was never given an input fails here with the same "input == null" message
      // the constructor would give.
      Utils.checkNotNull(input, "input == null");
      return new UpdateUserFeedbackMutation(input);
    }
  }

  /**
   * Holds the mutation's only variable in two forms: the typed field read by input() and the map
   * exposed by valueMap(). The constructor sets both from the same argument.
   */
  public static final class Variables extends Operation.Variables {
    /**
     * LinkedHashMap keeps insertion order; transient leaves the map out of Java serialization of
     * these variables.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    private final @Nonnull CreateUserFeedbackEventInput input;

    Variables(@Nonnull CreateUserFeedbackEventInput input) {
      this.input = input;
      // The key must match the variable $input in OPERATION_DEFINITION and the variableName in
      // Data.$responseFields.
      this.valueMap.put("input", input);
    }

    public @Nonnull CreateUserFeedbackEventInput input() {
      return input;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Callers get a read-only view, so the single entry added in the constructor cannot be
      // removed or replaced through it.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // Writes the input object under the key "input"; the input's own marshaller writes its
          // inner fields.
          writer.writeObject("input", input.marshaller());
        }
      };
    }
  }

  /**
   * Holds the top-level reply, which has one field; that field may be null because it is declared
   * optional in $responseFields.
   */
  public static class Data implements Operation.Data {
    /**
     * The argument map binds the field's input argument to the operation variable named "input".
     * The true flag marks the field as optional, and the empty condition list means it is always
     * read.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("updateUserFeedbackEvent", "updateUserFeedbackEvent", new UnmodifiableMapBuilder<String, Object>(1)
        .put("input", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "input")
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    final @Nullable UpdateUserFeedbackEvent updateUserFeedbackEvent;

    /**
     * Cached result of toString(); volatile, so text built on one thread is seen whole on another.
     * Two threads may both build it, but they produce equal strings.
     */
    private volatile String $toString;

    /**
     * $hashCode holds the cached hash and $hashCodeMemoized says whether it is valid; a separate
     * flag is needed because zero is a legal hash value.
     */
    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public Data(@Nullable UpdateUserFeedbackEvent updateUserFeedbackEvent) {
      this.updateUserFeedbackEvent = updateUserFeedbackEvent;
    }

    public @Nullable UpdateUserFeedbackEvent updateUserFeedbackEvent() {
      return this.updateUserFeedbackEvent;
    }

    /**
     * Writes through the same ResponseField that Data.Mapper reads, so the written shape mirrors
     * the read shape.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // A missing event passes a null marshaller instead of calling marshaller() on null.
          writer.writeObject($responseFields[0], updateUserFeedbackEvent != null ? updateUserFeedbackEvent.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      // Built on the first call only; caching holds because updateUserFeedbackEvent is final and
      // its own fields are final too.
      if ($toString == null) {
        $toString = "Data{"
          + "updateUserFeedbackEvent=" + updateUserFeedbackEvent
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof UpdateUserFeedbackMutation.Data) {
        UpdateUserFeedbackMutation.Data that = (UpdateUserFeedbackMutation.Data) o;
        // Two Data objects are equal when both events are null or the two events compare equal
        // field by field.
        return ((this.updateUserFeedbackEvent == null) ? (that.updateUserFeedbackEvent == null) : this.updateUserFeedbackEvent.equals(that.updateUserFeedbackEvent));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        // Same mixing scheme as the nested class; with a null event the result is 1 * 1000003 ^ 0
        // = 1000003.
        h *= 1000003;
        h ^= (updateUserFeedbackEvent == null) ? 0 : updateUserFeedbackEvent.hashCode();
        // The hash is stored before the flag is set. Because both are volatile, a thread that sees
        // the flag as true also sees the stored hash; swapping these two lines could let another
        // thread return 0.
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Turns a ResponseReader positioned on the reply into Data.
     */
    public static final class Mapper implements ResponseFieldMapper<UpdateUserFeedbackMutation.Data> {
      /**
       * Created once per Data.Mapper and reused for every nested read; the event mapper has no
       * fields, so reusing it cannot change the results.
       */
      final UpdateUserFeedbackEvent.Mapper updateUserFeedbackEventFieldMapper = new UpdateUserFeedbackEvent.Mapper();

      @Override
      public UpdateUserFeedbackMutation.Data map(ResponseReader reader) {
        // The ObjectReader receives a reader for the updateUserFeedbackEvent object and leaves all
        // field reading to the event mapper.
        final UpdateUserFeedbackEvent updateUserFeedbackEvent = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<UpdateUserFeedbackEvent>() {
          @Override
          public UpdateUserFeedbackEvent read(ResponseReader reader) {
            return updateUserFeedbackEventFieldMapper.map(reader);
          }
        });
        return new UpdateUserFeedbackMutation.Data(updateUserFeedbackEvent);
      }
    }
  }

  /**
   * One updated feedback event as returned by the server. It has sixteen final fields, and the
   * constructor requires only __typename and id to be non-null.
   */
  public static class UpdateUserFeedbackEvent {
    /**
     * Position in this array is the contract, because the marshaller and the Mapper both address
     * fields by index. Index 5 must stay the id custom field and 12 and 13 the two date-time
     * custom fields, or the casts to ResponseField.CustomTypeField at those places fail at run
     * time. The false flags mark __typename and id as required; all other fields are optional.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("answer", "answer", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("applicationVersion", "applicationVersion", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("deviceId", "deviceId", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("deviceUID", "deviceUID", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("isPMSUser", "isPMSUser", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("isTreatmentRunning", "isTreatmentRunning", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("mobileType", "mobileType", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("mobileUDID", "mobileUDID", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("questionId", "questionId", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("questionnaireId", "questionnaireId", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("timestamp", "timestamp", null, true, CustomType.AWSDATETIME, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("localTimestamp", "localTimestamp", null, true, CustomType.AWSDATETIME, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("treatmentId", "treatmentId", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("userId", "userId", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @Nonnull String __typename;

    final @Nullable String answer;

    final @Nullable String applicationVersion;

    final @Nullable String deviceId;

    final @Nullable String deviceUID;

    final @Nonnull String id;

    final @Nullable Boolean isPMSUser;

    final @Nullable Boolean isTreatmentRunning;

    final @Nullable String mobileType;

    final @Nullable String mobileUDID;

    final @Nullable Integer questionId;

    final @Nullable String questionnaireId;

    /**
     * timestamp and localTimestamp are declared with the AWSDATETIME custom type but kept as plain
     * strings; nothing here parses them into a date type.
     */
    final @Nullable String timestamp;

    final @Nullable String localTimestamp;

    final @Nullable String treatmentId;

    final @Nullable String userId;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    /**
     * Parameters follow the order of $responseFields, which is the order Mapper passes its values
     * in. Reordering them would silently swap same-typed values, such as the many String fields.
     */
    public UpdateUserFeedbackEvent(@Nonnull String __typename, @Nullable String answer,
        @Nullable String applicationVersion, @Nullable String deviceId,
        @Nullable String deviceUID, @Nonnull String id, @Nullable Boolean isPMSUser,
        @Nullable Boolean isTreatmentRunning, @Nullable String mobileType,
        @Nullable String mobileUDID, @Nullable Integer questionId,
        @Nullable String questionnaireId, @Nullable String timestamp,
        @Nullable String localTimestamp, @Nullable String treatmentId, @Nullable String userId) {
      // A reply without __typename fails here with "__typename == null" instead of producing a
      // partial object.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.answer = answer;
      this.applicationVersion = applicationVersion;
      this.deviceId = deviceId;
      this.deviceUID = deviceUID;
      // id is the other required field; every other argument may be null and is stored as given.
      this.id = Utils.checkNotNull(id, "id == null");
      this.isPMSUser = isPMSUser;
      this.isTreatmentRunning = isTreatmentRunning;
      this.mobileType = mobileType;
      this.mobileUDID = mobileUDID;
      this.questionId = questionId;
      this.questionnaireId = questionnaireId;
      this.timestamp = timestamp;
      this.localTimestamp = localTimestamp;
      this.treatmentId = treatmentId;
      this.userId = userId;
    }

    public @Nonnull String __typename() {
      return this.__typename;
    }

    public @Nullable String answer() {
      return this.answer;
    }

    public @Nullable String applicationVersion() {
      return this.applicationVersion;
    }

    public @Nullable String deviceId() {
      return this.deviceId;
    }

    public @Nullable String deviceUID() {
      return this.deviceUID;
    }

    public @Nonnull String id() {
      return this.id;
    }

    public @Nullable Boolean isPMSUser() {
      return this.isPMSUser;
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

    public @Nullable Integer questionId() {
      return this.questionId;
    }

    public @Nullable String questionnaireId() {
      return this.questionnaireId;
    }

    public @Nullable String timestamp() {
      return this.timestamp;
    }

    public @Nullable String localTimestamp() {
      return this.localTimestamp;
    }

    public @Nullable String treatmentId() {
      return this.treatmentId;
    }

    public @Nullable String userId() {
      return this.userId;
    }

    /**
     * Writes every field back in array order, using the writer method for each kind: strings,
     * booleans, one int, and custom types for id and the two timestamps.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], answer);
          writer.writeString($responseFields[2], applicationVersion);
          writer.writeString($responseFields[3], deviceId);
          writer.writeString($responseFields[4], deviceUID);
          // The cast holds only because $responseFields[5] was built with forCustomType; the same
          // applies at indexes 12 and 13.
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[5], id);
          writer.writeBoolean($responseFields[6], isPMSUser);
          writer.writeBoolean($responseFields[7], isTreatmentRunning);
          writer.writeString($responseFields[8], mobileType);
          writer.writeString($responseFields[9], mobileUDID);
          writer.writeInt($responseFields[10], questionId);
          writer.writeString($responseFields[11], questionnaireId);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[12], timestamp);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[13], localTimestamp);
          writer.writeString($responseFields[14], treatmentId);
          writer.writeString($responseFields[15], userId);
        }
      };
    }

    @Override
    public String toString() {
      // Built once from all sixteen fields; since every field is final, the cached text stays
      // accurate for the object's lifetime.
      if ($toString == null) {
        $toString = "UpdateUserFeedbackEvent{"
          + "__typename=" + __typename + ", "
          + "answer=" + answer + ", "
          + "applicationVersion=" + applicationVersion + ", "
          + "deviceId=" + deviceId + ", "
          + "deviceUID=" + deviceUID + ", "
          + "id=" + id + ", "
          + "isPMSUser=" + isPMSUser + ", "
          + "isTreatmentRunning=" + isTreatmentRunning + ", "
          + "mobileType=" + mobileType + ", "
          + "mobileUDID=" + mobileUDID + ", "
          + "questionId=" + questionId + ", "
          + "questionnaireId=" + questionnaireId + ", "
          + "timestamp=" + timestamp + ", "
          + "localTimestamp=" + localTimestamp + ", "
          + "treatmentId=" + treatmentId + ", "
          + "userId=" + userId
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof UpdateUserFeedbackEvent) {
        UpdateUserFeedbackEvent that = (UpdateUserFeedbackEvent) o;
        // __typename and id are compared directly because the constructor ensures they are
        // non-null. Every other field counts two nulls as equal and a null against a value as
        // different.
        return this.__typename.equals(that.__typename)
         && ((this.answer == null) ? (that.answer == null) : this.answer.equals(that.answer))
         && ((this.applicationVersion == null) ? (that.applicationVersion == null) : this.applicationVersion.equals(that.applicationVersion))
         && ((this.deviceId == null) ? (that.deviceId == null) : this.deviceId.equals(that.deviceId))
         && ((this.deviceUID == null) ? (that.deviceUID == null) : this.deviceUID.equals(that.deviceUID))
         && this.id.equals(that.id)
         && ((this.isPMSUser == null) ? (that.isPMSUser == null) : this.isPMSUser.equals(that.isPMSUser))
         && ((this.isTreatmentRunning == null) ? (that.isTreatmentRunning == null) : this.isTreatmentRunning.equals(that.isTreatmentRunning))
         && ((this.mobileType == null) ? (that.mobileType == null) : this.mobileType.equals(that.mobileType))
         && ((this.mobileUDID == null) ? (that.mobileUDID == null) : this.mobileUDID.equals(that.mobileUDID))
         && ((this.questionId == null) ? (that.questionId == null) : this.questionId.equals(that.questionId))
         && ((this.questionnaireId == null) ? (that.questionnaireId == null) : this.questionnaireId.equals(that.questionnaireId))
         && ((this.timestamp == null) ? (that.timestamp == null) : this.timestamp.equals(that.timestamp))
         && ((this.localTimestamp == null) ? (that.localTimestamp == null) : this.localTimestamp.equals(that.localTimestamp))
         && ((this.treatmentId == null) ? (that.treatmentId == null) : this.treatmentId.equals(that.treatmentId))
         && ((this.userId == null) ? (that.userId == null) : this.userId.equals(that.userId));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Each step multiplies by 1000003 and then XORs in one field's hash, in declaration order,
        // with null counting as 0. After the first field, for example, h is 1000003 ^
        // __typename.hashCode(). As in Data, the flag is set only after $hashCode is stored.
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (answer == null) ? 0 : answer.hashCode();
        h *= 1000003;
        h ^= (applicationVersion == null) ? 0 : applicationVersion.hashCode();
        h *= 1000003;
        h ^= (deviceId == null) ? 0 : deviceId.hashCode();
        h *= 1000003;
        h ^= (deviceUID == null) ? 0 : deviceUID.hashCode();
        h *= 1000003;
        h ^= id.hashCode();
        h *= 1000003;
        h ^= (isPMSUser == null) ? 0 : isPMSUser.hashCode();
        h *= 1000003;
        h ^= (isTreatmentRunning == null) ? 0 : isTreatmentRunning.hashCode();
        h *= 1000003;
        h ^= (mobileType == null) ? 0 : mobileType.hashCode();
        h *= 1000003;
        h ^= (mobileUDID == null) ? 0 : mobileUDID.hashCode();
        h *= 1000003;
        h ^= (questionId == null) ? 0 : questionId.hashCode();
        h *= 1000003;
        h ^= (questionnaireId == null) ? 0 : questionnaireId.hashCode();
        h *= 1000003;
        h ^= (timestamp == null) ? 0 : timestamp.hashCode();
        h *= 1000003;
        h ^= (localTimestamp == null) ? 0 : localTimestamp.hashCode();
        h *= 1000003;
        h ^= (treatmentId == null) ? 0 : treatmentId.hashCode();
        h *= 1000003;
        h ^= (userId == null) ? 0 : userId.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Reads one event in the same index order as $responseFields, then builds it through the
     * constructor, so a reply lacking __typename or id fails there.
     */
    public static final class Mapper implements ResponseFieldMapper<UpdateUserFeedbackEvent> {
      @Override
      public UpdateUserFeedbackEvent map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String answer = reader.readString($responseFields[1]);
        final String applicationVersion = reader.readString($responseFields[2]);
        final String deviceId = reader.readString($responseFields[3]);
        final String deviceUID = reader.readString($responseFields[4]);
        // readCustomType converts the value for CustomType.ID. The result is assigned to a String,
        // so the conversion in use must produce a String or the assignment throws a
        // ClassCastException; the two AWSDATETIME reads below follow the same rule.
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[5]);
        final Boolean isPMSUser = reader.readBoolean($responseFields[6]);
        final Boolean isTreatmentRunning = reader.readBoolean($responseFields[7]);
        final String mobileType = reader.readString($responseFields[8]);
        final String mobileUDID = reader.readString($responseFields[9]);
        final Integer questionId = reader.readInt($responseFields[10]);
        final String questionnaireId = reader.readString($responseFields[11]);
        final String timestamp = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[12]);
        final String localTimestamp = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[13]);
        final String treatmentId = reader.readString($responseFields[14]);
        final String userId = reader.readString($responseFields[15]);
        return new UpdateUserFeedbackEvent(__typename, answer, applicationVersion, deviceId, deviceUID, id, isPMSUser, isTreatmentRunning, mobileType, mobileUDID, questionId, questionnaireId, timestamp, localTimestamp, treatmentId, userId);
      }
    }
  }
}
