/*
 * Describes a GraphQL query with no variables that fetches a wrapper object holding a list of
 * notifications, and maps the response into immutable value classes. The client takes the query
 * text, name and empty variables from the outer class, then parses with Data.Mapper, which reads
 * the top-level object through GetNotifications.Mapper, which in turn reads every list element
 * through one shared Notification.Mapper. Each class's marshaller() writes its fields back out in
 * the order of its $responseFields array, the same array its Mapper indexes. Notification turns
 * the status string into a NotificationStatusEnum on read and back into the constant's name on
 * write, while id and the detected time stay strings read as custom scalars.
 */
package com.amazonaws.amplify.generated.graphql;

import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.Query;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ResponseFieldMapper;
import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseReader;
import com.apollographql.apollo.api.ResponseWriter;
import com.apollographql.apollo.api.internal.Utils;

import java.util.Collections;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import type.CustomType;
import type.NotificationStatusEnum;

public final class GetNotificationsQuery implements Query<GetNotificationsQuery.Data, GetNotificationsQuery.Data, Operation.Variables> {
  public static final String OPERATION_DEFINITION = "query GetNotifications {\n"
      + "  getNotifications {\n"
      + "    __typename\n"
      + "    notifications {\n"
      + "      __typename\n"
      + "      id\n"
      + "      title\n"
      + "      body\n"
      + "      status\n"
      + "      detectedDateTime\n"
      + "    }\n"
      + "  }\n"
      + "}";

  public static final String QUERY_DOCUMENT = OPERATION_DEFINITION;

  private static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "GetNotifications";
    }
  };

  /**
   * Every instance uses the library's empty variable set, since the operation text declares no
   * variables.
   */
  private final Operation.Variables variables = Operation.EMPTY_VARIABLES;

  @Override
  public String operationId() {
    return "e00cc5736c86cea752c6ad14e84a5cf27382b3c6c90b35c0e8abf9fda810ef94";
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public GetNotificationsQuery.Data wrapData(GetNotificationsQuery.Data data) {
    // Data serves as both the raw and the wrapped type, so the parsed value is returned as is.
    return data;
  }

  @Override
  public Operation.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<GetNotificationsQuery.Data> responseFieldMapper() {
    return new GetNotificationsQuery.Data.Mapper();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    /**
     * Package-private, so outside this package a Builder comes only from builder(); build() has no
     * settings to apply and just makes a new query.
     */
    Builder() {
    }

    public GetNotificationsQuery build() {
      return new GetNotificationsQuery();
    }
  }

  public static class Data implements Operation.Data {
    /**
     * Single entry for the nullable top-level object; marshaller() writes and Mapper reads it at
     * index 0.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("getNotifications", "getNotifications", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @Nullable final GetNotifications getNotifications;

    /**
     * Cached toString result; volatile so other threads see it, and since the fields are final a
     * race only rebuilds the same string.
     */
    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public Data(@Nullable GetNotifications getNotifications) {
      this.getNotifications = getNotifications;
    }

    public GetNotifications getNotifications() {
      return this.getNotifications;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Passes null instead of calling marshaller() when the object is missing, which avoids a
          // NullPointerException here.
          writer.writeObject($responseFields[0], getNotifications != null ? getNotifications.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "getNotifications=" + getNotifications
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
        return ((this.getNotifications == null) ? (that.getNotifications == null) : this.getNotifications.equals(that.getNotifications));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // The hash is written before the flag, and both are volatile, so a reader that sees the flag
      // set also sees the hash. With no nested object the result is (1 * 1000003) ^ 0 = 1000003.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (getNotifications == null) ? 0 : getNotifications.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      /**
       * Built once per Data.Mapper and reused for each map call rather than made per read.
       */
      final GetNotifications.Mapper getNotificationsFieldMapper = new GetNotifications.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        final GetNotifications getNotifications = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<GetNotifications>() {
          @Override
          public GetNotifications read(ResponseReader reader) {
            return getNotificationsFieldMapper.map(reader);
          }
        });
        return new Data(getNotifications);
      }
    }
  }

  public static class GetNotifications {
    /**
     * Index 0 is the required __typename and index 1 the optional list; marshal and map rely on
     * these positions.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("notifications", "notifications", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @Nonnull final String __typename;

    /**
     * A null list and an empty list are not interchangeable: equals treats them as different, and
     * hashCode folds in 0 for null but 1 for an empty list, as the List contract gives.
     */
    @Nullable final List<Notification> notifications;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public GetNotifications(@Nonnull String __typename, @Nullable List<Notification> notifications) {
      // Throws with "__typename == null" when the type name is missing; the list is kept by
      // reference as passed in.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.notifications = notifications;
    }

    @Nonnull
    public String __typename() {
      return this.__typename;
    }

    public List<Notification> notifications() {
      return this.notifications;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // Each element is cast to Notification, so the list must hold only Notification objects;
          // each element supplies its own marshaller to write its fields.
          writer.writeList($responseFields[1], GetNotifications.this.notifications, new ResponseWriter.ListWriter() {
            @Override
            public void write(Object value, ResponseWriter.ListItemWriter listItemWriter) {
              listItemWriter.writeObject(((Notification) value).marshaller());
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "GetNotifications{"
          + "__typename=" + __typename + ", "
          + "notifications=" + notifications
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof GetNotifications) {
        GetNotifications that = (GetNotifications) o;
        return this.__typename.equals(that.__typename)
         && ((this.notifications == null) ? (that.notifications == null) : this.notifications.equals(that.notifications));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (notifications == null) ? 0 : notifications.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<GetNotifications> {
      /**
       * One Notification.Mapper serves every element of the list.
       */
      final Notification.Mapper notificationFieldMapper = new Notification.Mapper();

      @Override
      public GetNotifications map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // The ListReader is called once per element; for each one the ObjectReader opens that
        // element's object and the shared Notification mapper reads its fields.
        final List<Notification> notifications = reader.readList($responseFields[1], new ResponseReader.ListReader<Notification>() {
          @Override
          public Notification read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<Notification>() {
              @Override
              public Notification read(ResponseReader reader) {
                return notificationFieldMapper.map(reader);
              }
            });
          }
        });
        return new GetNotifications(__typename, notifications);
      }
    }
  }

  public static class Notification {
    /**
     * Indices 0 to 5 are used by both marshal and map. Entries 1 and 5 are built with
     * forCustomType, which is what makes the later casts to CustomTypeField valid; moving them
     * breaks those casts.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, true, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("title", "title", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("body", "body", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("status", "status", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("detectedDateTime", "detectedDateTime", null, true, CustomType.AWSDATETIME, Collections.<ResponseField.Condition>emptyList())
    };

    @Nonnull final String __typename;

    /**
     * Declared with CustomType.ID in the field list but held here as a plain String.
     */
    @Nullable final String id;

    @Nullable final String title;

    @Nullable final String body;

    /**
     * Stored as the enum-typed value; the Mapper converts the raw response string and marshaller()
     * converts it back.
     */
    @Nullable final NotificationStatusEnum status;

    /**
     * Kept as the raw string read for the AWSDATETIME custom type; nothing here parses it into a
     * date.
     */
    @Nullable final String detectedDateTime;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public Notification(@Nonnull String __typename, @Nullable String id, @Nullable String title, @Nullable String body, @Nullable NotificationStatusEnum status, @Nullable String detectedDateTime) {
      // A missing type name fails here with "__typename == null"; all other fields may be null.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = id;
      this.title = title;
      this.body = body;
      this.status = status;
      this.detectedDateTime = detectedDateTime;
    }

    @Nonnull
    public String __typename() {
      return this.__typename;
    }

    public String id() {
      return this.id;
    }

    public String title() {
      return this.title;
    }

    public String body() {
      return this.body;
    }

    public NotificationStatusEnum status() {
      return this.status;
    }

    public String detectedDateTime() {
      return this.detectedDateTime;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // The cast is valid because index 1 was built with forCustomType; the same holds for
          // index 5 below.
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
          writer.writeString($responseFields[2], title);
          writer.writeString($responseFields[3], body);
          // Writes the constant's name, the same string the Mapper later passes to valueOf, so a
          // written Notification reads back with the same status; null stays null.
          writer.writeString($responseFields[4], status != null ? status.name() : null);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[5], detectedDateTime);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Notification{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "title=" + title + ", "
          + "body=" + body + ", "
          + "status=" + status + ", "
          + "detectedDateTime=" + detectedDateTime
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Notification) {
        Notification that = (Notification) o;
        // __typename is compared directly because it is never null; each of the five nullable
        // fields is compared null-aware, so two nulls match.
        return this.__typename.equals(that.__typename)
         && ((this.id == null) ? (that.id == null) : this.id.equals(that.id))
         && ((this.title == null) ? (that.title == null) : this.title.equals(that.title))
         && ((this.body == null) ? (that.body == null) : this.body.equals(that.body))
         && ((this.status == null) ? (that.status == null) : this.status.equals(that.status))
         && ((this.detectedDateTime == null) ? (that.detectedDateTime == null) : this.detectedDateTime.equals(that.detectedDateTime));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Six rounds of h = (h * 1000003) ^ fieldHash, one per field in declaration order, with 0
        // for each null field.
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (id == null) ? 0 : id.hashCode();
        h *= 1000003;
        h ^= (title == null) ? 0 : title.hashCode();
        h *= 1000003;
        h ^= (body == null) ? 0 : body.hashCode();
        h *= 1000003;
        h ^= (status == null) ? 0 : status.hashCode();
        h *= 1000003;
        h ^= (detectedDateTime == null) ? 0 : detectedDateTime.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Notification> {
      @Override
      public Notification map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // Read as a custom scalar but kept as a String, matching the field type.
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String title = reader.readString($responseFields[2]);
        final String body = reader.readString($responseFields[3]);
        // The status is first read as a plain string; only a non-null value goes to valueOf, so a
        // missing status stays null.
        final String statusValue = reader.readString($responseFields[4]);
        final NotificationStatusEnum status = statusValue != null ? NotificationStatusEnum.valueOf(statusValue) : null;
        final String detectedDateTime = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[5]);
        return new Notification(__typename, id, title, body, status, detectedDateTime);
      }
    }
  }
}
