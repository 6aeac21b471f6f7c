/*
 * Describes one GraphQL mutation, CreateStartTreatmentInfoEvent, through the Apollo API types: the
 * mutation text, its one required input variable, and the types that read and write the reply. A
 * caller creates the mutation from a CreateStartTreatmentInfoEventInput, either through the
 * constructor or through Builder. Variables then holds that input and marshals it under the name
 * "input". When a reply arrives, Data.Mapper reads the single top-level object field and passes it
 * to CreateStartTreatmentInfoEvent.Mapper, which reads nineteen fields by position. The query
 * text, response field arrays, marshallers, mappers and constructor all share one field order, so
 * adding a field needs matching changes in each.
 */
package com.amazonaws.amplify.generated.graphql;

import com.apollographql.apollo.api.InputFieldMarshaller;
import com.apollographql.apollo.api.InputFieldWriter;
import com.apollographql.apollo.api.Mutation;
import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ResponseField.Condition;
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

import type.CreateStartTreatmentInfoEventInput;
import type.CustomType;

/**
 * Uses Data as both the raw and the wrapped result type, so wrapData needs no conversion. Each
 * instance carries exactly one Variables object, set once in the constructor.
 */
public final class CreateStartTreatmentInfoEventMutation implements Mutation<CreateStartTreatmentInfoEventMutation.Data, CreateStartTreatmentInfoEventMutation.Data, CreateStartTreatmentInfoEventMutation.Variables> {
  /**
   * The selection set lists __typename first and then eighteen event fields, in the same order as
   * CreateStartTreatmentInfoEvent.$responseFields. Because $input is declared non-null, every
   * construction path rejects a null input.
   */
  public static final String OPERATION_DEFINITION = "mutation CreateStartTreatmentInfoEvent($input: CreateStartTreatmentInfoEventInput!) {\n"
      + "  createStartTreatmentInfoEvent(input: $input) {\n"
      + "    __typename\n"
      + "    isTreatmentRunning\n"
      + "    mobileType\n"
      + "    mobileUDID\n"
      + "    treatmentId\n"
      + "    deviceId\n"
      + "    deviceUID\n"
      + "    applicationVersion\n"
      + "    timestamp\n"
      + "    localTimestamp\n"
      + "    batteryPercentage\n"
      + "    batteryVoltage\n"
      + "    batteryRemainingCapacity\n"
      + "    maxVddh\n"
      + "    idac0CalibResult\n"
      + "    idac0CalibNumOfIter\n"
      + "    idac1CalibResult\n"
      + "    idac1CalibNumOfIter\n"
      + "    isPMSUser\n"
      + "  }\n"
      + "}";

  /**
   * Same string as OPERATION_DEFINITION, and queryDocument() returns this alias, so the two
   * constants cannot drift apart.
   */
  public static final String QUERY_DOCUMENT = OPERATION_DEFINITION;

  /**
   * A single shared instance serves every mutation of this kind, and name() returns it rather than
   * allocating one per call.
   */
  private static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "CreateStartTreatmentInfoEvent";
    }
  };

  private final CreateStartTreatmentInfoEventMutation.Variables variables;

  /**
   * Fails fast on a null input instead of letting it reach Variables, whose marshaller would
   * dereference it when the request is written.
   */
  public CreateStartTreatmentInfoEventMutation(@Nonnull CreateStartTreatmentInfoEventInput input) {
    Utils.checkNotNull(input, "input == null");
    variables = new CreateStartTreatmentInfoEventMutation.Variables(input);
  }

  @Override
  public String operationId() {
    // A fixed identifier string that is the same for every instance whatever its input; only the
    // variables differ between requests.
    return "9e8423c4a48d702451866ff9318e012375d47bc27176aa943d4a17029d9cf73f";
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public CreateStartTreatmentInfoEventMutation.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<CreateStartTreatmentInfoEventMutation.Data> responseFieldMapper() {
    // Returns a fresh Mapper on each call, and each Data.Mapper creates its own nested
    // CreateStartTreatmentInfoEvent.Mapper, so no mapper is shared between parses.
    return new CreateStartTreatmentInfoEventMutation.Data.Mapper();
  }

  @Override
  public CreateStartTreatmentInfoEventMutation.Data wrapData(
      CreateStartTreatmentInfoEventMutation.Data data) {
    // Identity: the wrapped type equals Data, so the parsed value is handed back unchanged.
    return data;
  }

  /**
   * An alternative to the public constructor; the returned Builder must receive input(...) before
   * build() is called.
   */
  public static Builder builder() {
    return new Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * Holds the input between input(...) and build(); calling input(...) again overwrites the
   * earlier value.
   */
  public static final class Builder {
    /**
     * The annotation is not enforced here. The field stays null until input(...) is called, and
     * input(null) is accepted, so the null check waits until build().
     */
    @Nonnull
    private CreateStartTreatmentInfoEventInput input;

    /**
     * Package-private, so code outside the package gets a Builder only through builder().
     */
    Builder() {
    }

    public Builder input(@Nonnull CreateStartTreatmentInfoEventInput input) {
      this.input = input;
      return this;
    }

    /**
     * Checks input before delegating, and the constructor checks again, so a null input fails with
     * the same "input == null" message on either path.
     */
    public CreateStartTreatmentInfoEventMutation build() {
      Utils.checkNotNull(input, "input == null");
      return new CreateStartTreatmentInfoEventMutation(input);
    }
  }

  /**
   * Holds the mutation's single variable in two forms: the typed input field, and a name-to-value
   * map keyed by the GraphQL variable name.
   */
  public static final class Variables extends Operation.Variables {
    /**
     * LinkedHashMap keeps insertion order, and transient tells Java serialization to skip this
     * map. It is filled only in the constructor.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    @Nonnull
    private final CreateStartTreatmentInfoEventInput input;

    Variables(@Nonnull CreateStartTreatmentInfoEventInput input) {
      this.input = input;
      // The key "input" must match the $input variable in OPERATION_DEFINITION and the
      // variableName in Data.$responseFields.
      this.valueMap.put("input", input);
    }

    @Nonnull
    public CreateStartTreatmentInfoEventInput input() {
      return input;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Returns a read-only view, so callers cannot add or remove entries. The backing map is
      // private and written only once, so the view always holds exactly one entry.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // Delegates to the input's own marshaller, which nests its fields as one object under
          // "input". A null input would fail here, which both construction paths prevent.
          writer.writeObject("input", input.marshaller());
        }
      };
    }
  }

  /**
   * The top level of the reply: one nullable object field, holding either the created event or
   * null.
   */
  public static class Data implements Operation.Data {
    /**
     * The argument map encodes input: $input as kind Variable with variableName input, which ties
     * the field to the mutation's variable rather than a literal. The true flag marks the field
     * optional, matching the nullable field below.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("createStartTreatmentInfoEvent", "createStartTreatmentInfoEvent", new UnmodifiableMapBuilder<String, Object>(1)
        .put("input", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "input")
        .build())
      .build(), true, Collections.<Condition>emptyList())
    };

    @Nullable
    final CreateStartTreatmentInfoEvent createStartTreatmentInfoEvent;

    /**
     * Built lazily by toString and then kept. Since the field it describes is final, threads that
     * race here build equal strings.
     */
    private volatile String $toString;

    private volatile int $hashCode;

    /**
     * Set only after $hashCode is stored. Because both fields are volatile, a thread that sees
     * true also sees the computed hash.
     */
    private volatile boolean $hashCodeMemoized;

    public Data(@Nullable CreateStartTreatmentInfoEvent createStartTreatmentInfoEvent) {
      this.createStartTreatmentInfoEvent = createStartTreatmentInfoEvent;
    }

    public @Nullable CreateStartTreatmentInfoEvent createStartTreatmentInfoEvent() {
      return this.createStartTreatmentInfoEvent;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // A null event is written as a null object instead of calling a marshaller on it.
          writer.writeObject($responseFields[0], createStartTreatmentInfoEvent != null ? createStartTreatmentInfoEvent.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "createStartTreatmentInfoEvent=" + createStartTreatmentInfoEvent
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Data) {
        Data that = (Data) o;
        // Two Data objects are equal when both events are null, or when
        // CreateStartTreatmentInfoEvent.equals holds between them.
        return ((this.createStartTreatmentInfoEvent == null) ? (that.createStartTreatmentInfoEvent == null) : this.createStartTreatmentInfoEvent.equals(that.createStartTreatmentInfoEvent));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Starting from 1 and multiplying by 1000003 gives 1000003. A null event XORs in 0, so
        // every Data with a null event hashes to 1000003.
        int h = 1;
        h *= 1000003;
        h ^= (createStartTreatmentInfoEvent == null) ? 0 : createStartTreatmentInfoEvent.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      /**
       * Created once per Data.Mapper and reused by every map call on that mapper.
       */
      final CreateStartTreatmentInfoEvent.Mapper createStartTreatmentInfoEventFieldMapper = new CreateStartTreatmentInfoEvent.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // readObject takes the field definition, which carries the argument and the nullability.
        // The anonymous ObjectReader maps the nested object with the mapper held above.
        final CreateStartTreatmentInfoEvent createStartTreatmentInfoEvent = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<CreateStartTreatmentInfoEvent>() {
          @Override
          public CreateStartTreatmentInfoEvent read(ResponseReader reader) {
            return createStartTreatmentInfoEventFieldMapper.map(reader);
          }
        });
        return new Data(createStartTreatmentInfoEvent);
      }
    }
  }

  /**
   * A value holding the created event. Every field is final and set once in the constructor, and
   * only __typename is required.
   */
  public static class CreateStartTreatmentInfoEvent {
    /**
     * Index order is the contract here: marshaller writes by these indices, Mapper reads by them,
     * and Mapper passes the values to the constructor in the same order. Entry 0 is the only one
     * built with optional false. Entries 8 and 9 are custom-type fields of CustomType.AWSDATETIME,
     * and the casts below depend on that.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<Condition>emptyList()),
      ResponseField.forBoolean("isTreatmentRunning", "isTreatmentRunning", null, true, Collections.<Condition>emptyList()),
      ResponseField.forString("mobileType", "mobileType", null, true, Collections.<Condition>emptyList()),
      ResponseField.forString("mobileUDID", "mobileUDID", null, true, Collections.<Condition>emptyList()),
      ResponseField.forString("treatmentId", "treatmentId", null, true, Collections.<Condition>emptyList()),
      ResponseField.forString("deviceId", "deviceId", null, true, Collections.<Condition>emptyList()),
      ResponseField.forString("deviceUID", "deviceUID", null, true, Collections.<Condition>emptyList()),
      ResponseField.forString("applicationVersion", "applicationVersion", null, true, Collections.<Condition>emptyList()),
      ResponseField.forCustomType("timestamp", "timestamp", null, true, CustomType.AWSDATETIME, Collections.<Condition>emptyList()),
      ResponseField.forCustomType("localTimestamp", "localTimestamp", null, true, CustomType.AWSDATETIME, Collections.<Condition>emptyList()),
      ResponseField.forInt("batteryPercentage", "batteryPercentage", null, true, Collections.<Condition>emptyList()),
      ResponseField.forInt("batteryVoltage", "batteryVoltage", null, true, Collections.<Condition>emptyList()),
      ResponseField.forInt("batteryRemainingCapacity", "batteryRemainingCapacity", null, true, Collections.<Condition>emptyList()),
      ResponseField.forInt("maxVddh", "maxVddh", null, true, Collections.<Condition>emptyList()),
      ResponseField.forInt("idac0CalibResult", "idac0CalibResult", null, true, Collections.<Condition>emptyList()),
      ResponseField.forInt("idac0CalibNumOfIter", "idac0CalibNumOfIter", null, true, Collections.<Condition>emptyList()),
      ResponseField.forInt("idac1CalibResult", "idac1CalibResult", null, true, Collections.<Condition>emptyList()),
      ResponseField.forInt("idac1CalibNumOfIter", "idac1CalibNumOfIter", null, true, Collections.<Condition>emptyList()),
      ResponseField.forBoolean("isPMSUser", "isPMSUser", null, true, Collections.<Condition>emptyList())
    };

    @Nonnull
    final String __typename;

    @Nullable
    final Boolean isTreatmentRunning;

    @Nullable
    final String mobileType;

    @Nullable
    final String mobileUDID;

    @Nullable
    final String treatmentId;

    @Nullable
    final String deviceId;

    @Nullable
    final String deviceUID;

    @Nullable
    final String applicationVersion;

    /**
     * Held as a String, which is the type Mapper assigns the readCustomType result to.
     */
    @Nullable
    final String timestamp;

    @Nullable
    final String localTimestamp;

    @Nullable
    final Integer batteryPercentage;

    @Nullable
    final Integer batteryVoltage;

    @Nullable
    final Integer batteryRemainingCapacity;

    @Nullable
    final Integer maxVddh;

    @Nullable
    final Integer idac0CalibResult;

    @Nullable
    final Integer idac0CalibNumOfIter;

    @Nullable
    final Integer idac1CalibResult;

    @Nullable
    final Integer idac1CalibNumOfIter;

    @Nullable
    final Boolean isPMSUser;

    /**
     * Same lazy caching as Data.$toString: built on the first toString call and reused afterwards.
     */
    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public CreateStartTreatmentInfoEvent(@Nonnull String __typename, @Nullable Boolean isTreatmentRunning,
        @Nullable String mobileType, @Nullable String mobileUDID, @Nullable String treatmentId,
        @Nullable String deviceId, @Nullable String deviceUID, @Nullable String applicationVersion,
        @Nullable String timestamp, @Nullable String localTimestamp, @Nullable Integer batteryPercentage,
        @Nullable Integer batteryVoltage, @Nullable Integer batteryRemainingCapacity,
        @Nullable Integer maxVddh, @Nullable Integer idac0CalibResult,
        @Nullable Integer idac0CalibNumOfIter, @Nullable Integer idac1CalibResult,
        @Nullable Integer idac1CalibNumOfIter, @Nullable Boolean isPMSUser) {
      // __typename is the one field that must be present. A null here fails construction with
      // "__typename == null", which lets equals and hashCode call its methods without null checks.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.isTreatmentRunning = isTreatmentRunning;
      this.mobileType = mobileType;
      this.mobileUDID = mobileUDID;
      this.treatmentId = treatmentId;
      this.deviceId = deviceId;
      this.deviceUID = deviceUID;
      this.applicationVersion = applicationVersion;
      this.timestamp = timestamp;
      this.localTimestamp = localTimestamp;
      this.batteryPercentage = batteryPercentage;
      this.batteryVoltage = batteryVoltage;
      this.batteryRemainingCapacity = batteryRemainingCapacity;
      this.maxVddh = maxVddh;
      this.idac0CalibResult = idac0CalibResult;
      this.idac0CalibNumOfIter = idac0CalibNumOfIter;
      this.idac1CalibResult = idac1CalibResult;
      this.idac1CalibNumOfIter = idac1CalibNumOfIter;
      this.isPMSUser = isPMSUser;
    }

    public @Nonnull String __typename() {
      return this.__typename;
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

    public @Nullable String treatmentId() {
      return this.treatmentId;
    }

    public @Nullable String deviceId() {
      return this.deviceId;
    }

    public @Nullable String deviceUID() {
      return this.deviceUID;
    }

    public @Nullable String applicationVersion() {
      return this.applicationVersion;
    }

    public @Nullable String timestamp() {
      return this.timestamp;
    }

    public @Nullable String localTimestamp() {
      return this.localTimestamp;
    }

    public @Nullable Integer batteryPercentage() {
      return this.batteryPercentage;
    }

    public @Nullable Integer batteryVoltage() {
      return this.batteryVoltage;
    }

    public @Nullable Integer batteryRemainingCapacity() {
      return this.batteryRemainingCapacity;
    }

    public @Nullable Integer maxVddh() {
      return this.maxVddh;
    }

    public @Nullable Integer idac0CalibResult() {
      return this.idac0CalibResult;
    }

    public @Nullable Integer idac0CalibNumOfIter() {
      return this.idac0CalibNumOfIter;
    }

    public @Nullable Integer idac1CalibResult() {
      return this.idac1CalibResult;
    }

    public @Nullable Integer idac1CalibNumOfIter() {
      return this.idac1CalibNumOfIter;
    }

    public @Nullable Boolean isPMSUser() {
      return this.isPMSUser;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeBoolean($responseFields[1], isTreatmentRunning);
          writer.writeString($responseFields[2], mobileType);
          writer.writeString($responseFields[3], mobileUDID);
          writer.writeString($responseFields[4], treatmentId);
          writer.writeString($responseFields[5], deviceId);
          writer.writeString($responseFields[6], deviceUID);
          writer.writeString($responseFields[7], applicationVersion);
          // These casts hold only because entries 8 and 9 were built with forCustomType. Moving
          // either entry to another factory or index would throw ClassCastException here and in
          // Mapper.
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[8], timestamp);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[9], localTimestamp);
          writer.writeInt($responseFields[10], batteryPercentage);
          writer.writeInt($responseFields[11], batteryVoltage);
          writer.writeInt($responseFields[12], batteryRemainingCapacity);
          writer.writeInt($responseFields[13], maxVddh);
          writer.writeInt($responseFields[14], idac0CalibResult);
          writer.writeInt($responseFields[15], idac0CalibNumOfIter);
          writer.writeInt($responseFields[16], idac1CalibResult);
          writer.writeInt($responseFields[17], idac1CalibNumOfIter);
          writer.writeBoolean($responseFields[18], isPMSUser);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        // Built once and cached. Null fields appear as the text null, because string concatenation
        // renders a null reference that way.
        $toString = "CreateStartTreatmentInfoEvent{"
          + "__typename=" + __typename + ", "
          + "isTreatmentRunning=" + isTreatmentRunning + ", "
          + "mobileType=" + mobileType + ", "
          + "mobileUDID=" + mobileUDID + ", "
          + "treatmentId=" + treatmentId + ", "
          + "deviceId=" + deviceId + ", "
          + "deviceUID=" + deviceUID + ", "
          + "applicationVersion=" + applicationVersion + ", "
          + "timestamp=" + timestamp + ", "
          + "localTimestamp=" + localTimestamp + ", "
          + "batteryPercentage=" + batteryPercentage + ", "
          + "batteryVoltage=" + batteryVoltage + ", "
          + "batteryRemainingCapacity=" + batteryRemainingCapacity + ", "
          + "maxVddh=" + maxVddh + ", "
          + "idac0CalibResult=" + idac0CalibResult + ", "
          + "idac0CalibNumOfIter=" + idac0CalibNumOfIter + ", "
          + "idac1CalibResult=" + idac1CalibResult + ", "
          + "idac1CalibNumOfIter=" + idac1CalibNumOfIter + ", "
          + "isPMSUser=" + isPMSUser
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof CreateStartTreatmentInfoEvent) {
        CreateStartTreatmentInfoEvent that = (CreateStartTreatmentInfoEvent) o;
        // __typename is compared directly because the constructor guarantees it is non-null. Every
        // other field matches when both values are null or equals holds, and the chain stops at
        // the first mismatch.
        return this.__typename.equals(that.__typename)
         && ((this.isTreatmentRunning == null) ? (that.isTreatmentRunning == null) : this.isTreatmentRunning.equals(that.isTreatmentRunning))
         && ((this.mobileType == null) ? (that.mobileType == null) : this.mobileType.equals(that.mobileType))
         && ((this.mobileUDID == null) ? (that.mobileUDID == null) : this.mobileUDID.equals(that.mobileUDID))
         && ((this.treatmentId == null) ? (that.treatmentId == null) : this.treatmentId.equals(that.treatmentId))
         && ((this.deviceId == null) ? (that.deviceId == null) : this.deviceId.equals(that.deviceId))
         && ((this.deviceUID == null) ? (that.deviceUID == null) : this.deviceUID.equals(that.deviceUID))
         && ((this.applicationVersion == null) ? (that.applicationVersion == null) : this.applicationVersion.equals(that.applicationVersion))
         && ((this.timestamp == null) ? (that.timestamp == null) : this.timestamp.equals(that.timestamp))
         && ((this.localTimestamp == null) ? (that.localTimestamp == null) : this.localTimestamp.equals(that.localTimestamp))
         && ((this.batteryPercentage == null) ? (that.batteryPercentage == null) : this.batteryPercentage.equals(that.batteryPercentage))
         && ((this.batteryVoltage == null) ? (that.batteryVoltage == null) : this.batteryVoltage.equals(that.batteryVoltage))
         && ((this.batteryRemainingCapacity == null) ? (that.batteryRemainingCapacity == null) : this.batteryRemainingCapacity.equals(that.batteryRemainingCapacity))
         && ((this.maxVddh == null) ? (that.maxVddh == null) : this.maxVddh.equals(that.maxVddh))
         && ((this.idac0CalibResult == null) ? (that.idac0CalibResult == null) : this.idac0CalibResult.equals(that.idac0CalibResult))
         && ((this.idac0CalibNumOfIter == null) ? (that.idac0CalibNumOfIter == null) : this.idac0CalibNumOfIter.equals(that.idac0CalibNumOfIter))
         && ((this.idac1CalibResult == null) ? (that.idac1CalibResult == null) : this.idac1CalibResult.equals(that.idac1CalibResult))
         && ((this.idac1CalibNumOfIter == null) ? (that.idac1CalibNumOfIter == null) : this.idac1CalibNumOfIter.equals(that.idac1CalibNumOfIter))
         && ((this.isPMSUser == null) ? (that.isPMSUser == null) : this.isPMSUser.equals(that.isPMSUser));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Each step multiplies the running value by 1000003 and XORs in one field's hash, with
        // null counting as 0, so field order affects the result. Equal objects always hash alike,
        // because equals and hashCode cover the same nineteen fields.
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (isTreatmentRunning == null) ? 0 : isTreatmentRunning.hashCode();
        h *= 1000003;
        h ^= (mobileType == null) ? 0 : mobileType.hashCode();
        h *= 1000003;
        h ^= (mobileUDID == null) ? 0 : mobileUDID.hashCode();
        h *= 1000003;
        h ^= (treatmentId == null) ? 0 : treatmentId.hashCode();
        h *= 1000003;
        h ^= (deviceId == null) ? 0 : deviceId.hashCode();
        h *= 1000003;
        h ^= (deviceUID == null) ? 0 : deviceUID.hashCode();
        h *= 1000003;
        h ^= (applicationVersion == null) ? 0 : applicationVersion.hashCode();
        h *= 1000003;
        h ^= (timestamp == null) ? 0 : timestamp.hashCode();
        h *= 1000003;
        h ^= (localTimestamp == null) ? 0 : localTimestamp.hashCode();
        h *= 1000003;
        h ^= (batteryPercentage == null) ? 0 : batteryPercentage.hashCode();
        h *= 1000003;
        h ^= (batteryVoltage == null) ? 0 : batteryVoltage.hashCode();
        h *= 1000003;
        h ^= (batteryRemainingCapacity == null) ? 0 : batteryRemainingCapacity.hashCode();
        h *= 1000003;
        h ^= (maxVddh == null) ? 0 : maxVddh.hashCode();
        h *= 1000003;
        h ^= (idac0CalibResult == null) ? 0 : idac0CalibResult.hashCode();
        h *= 1000003;
        h ^= (idac0CalibNumOfIter == null) ? 0 : idac0CalibNumOfIter.hashCode();
        h *= 1000003;
        h ^= (idac1CalibResult == null) ? 0 : idac1CalibResult.hashCode();
        h *= 1000003;
        h ^= (idac1CalibNumOfIter == null) ? 0 : idac1CalibNumOfIter.hashCode();
        h *= 1000003;
        h ^= (isPMSUser == null) ? 0 : isPMSUser.hashCode();
        // Stored before the flag is set, so a thread that sees $hashCodeMemoized as true reads the
        // finished value.
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<CreateStartTreatmentInfoEvent> {
      @Override
      public CreateStartTreatmentInfoEvent map(ResponseReader reader) {
        // Reads indices 0 through 18 in order. A null __typename from the reader would make the
        // constructor fail.
        final String __typename = reader.readString($responseFields[0]);
        final Boolean isTreatmentRunning = reader.readBoolean($responseFields[1]);
        final String mobileType = reader.readString($responseFields[2]);
        final String mobileUDID = reader.readString($responseFields[3]);
        final String treatmentId = reader.readString($responseFields[4]);
        final String deviceId = reader.readString($responseFields[5]);
        final String deviceUID = reader.readString($responseFields[6]);
        final String applicationVersion = reader.readString($responseFields[7]);
        // Assigned to String, so whatever the reader produces for CustomType.AWSDATETIME must be a
        // String.
        final String timestamp = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[8]);
        final String localTimestamp = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[9]);
        final Integer batteryPercentage = reader.readInt($responseFields[10]);
        final Integer batteryVoltage = reader.readInt($responseFields[11]);
        final Integer batteryRemainingCapacity = reader.readInt($responseFields[12]);
        final Integer maxVddh = reader.readInt($responseFields[13]);
        final Integer idac0CalibResult = reader.readInt($responseFields[14]);
        final Integer idac0CalibNumOfIter = reader.readInt($responseFields[15]);
        final Integer idac1CalibResult = reader.readInt($responseFields[16]);
        final Integer idac1CalibNumOfIter = reader.readInt($responseFields[17]);
        final Boolean isPMSUser = reader.readBoolean($responseFields[18]);
        // Arguments must follow the constructor's parameter order. Many neighbours share a type,
        // so swapping two Integer or String arguments would compile and quietly put values in the
        // wrong fields.
        return new CreateStartTreatmentInfoEvent(__typename, isTreatmentRunning, mobileType, mobileUDID, treatmentId, deviceId, deviceUID, applicationVersion, timestamp, localTimestamp, batteryPercentage, batteryVoltage, batteryRemainingCapacity, maxVddh, idac0CalibResult, idac0CalibNumOfIter, idac1CalibResult, idac1CalibNumOfIter, isPMSUser);
      }
    }
  }
}
