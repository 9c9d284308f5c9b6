package com.zenratra.iap.proto;

public final class Iap {
  private Iap() {}
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }

  public static final class IapOrderDeliverRequest extends
      com.google.protobuf.GeneratedMessageLite<
          IapOrderDeliverRequest, IapOrderDeliverRequest.Builder> implements
      IapOrderDeliverRequestOrBuilder {
    private IapOrderDeliverRequest() {
      bundleId_ = "";
      channel_ = "";
      userId_ = "";
      orderId_ = "";
    }
    public static final int BUNDLE_ID_FIELD_NUMBER = 1;
    private java.lang.String bundleId_;
    @java.lang.Override
    public java.lang.String getBundleId() {
      return bundleId_;
    }
    @java.lang.Override
    public com.google.protobuf.ByteString
        getBundleIdBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(bundleId_);
    }
    private void setBundleId(
        java.lang.String value) {
      if (value == null) {
        throw new NullPointerException();
      }

      bundleId_ = value;
    }
    private void clearBundleId() {

      bundleId_ = getDefaultInstance().getBundleId();
    }
    private void setBundleIdBytes(
        com.google.protobuf.ByteString value) {
      if (value == null) {
        throw new NullPointerException();
      }
      checkByteStringIsUtf8(value);
      bundleId_ = value.toStringUtf8();

    }

    public static final int PLATFORM_FIELD_NUMBER = 2;
    private int platform_;
    @java.lang.Override
    public int getPlatform() {
      return platform_;
    }
    private void setPlatform(int value) {

      platform_ = value;
    }
    private void clearPlatform() {

      platform_ = 0;
    }

    public static final int CHANNEL_FIELD_NUMBER = 3;
    private java.lang.String channel_;
    @java.lang.Override
    public java.lang.String getChannel() {
      return channel_;
    }
    @java.lang.Override
    public com.google.protobuf.ByteString
        getChannelBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(channel_);
    }
    private void setChannel(
        java.lang.String value) {
      if (value == null) {
        throw new NullPointerException();
      }

      channel_ = value;
    }
    private void clearChannel() {

      channel_ = getDefaultInstance().getChannel();
    }
    private void setChannelBytes(
        com.google.protobuf.ByteString value) {
      if (value == null) {
        throw new NullPointerException();
      }
      checkByteStringIsUtf8(value);
      channel_ = value.toStringUtf8();

    }

    public static final int USER_ID_FIELD_NUMBER = 4;
    private java.lang.String userId_;
    @java.lang.Override
    public java.lang.String getUserId() {
      return userId_;
    }
    @java.lang.Override
    public com.google.protobuf.ByteString
        getUserIdBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(userId_);
    }
    private void setUserId(
        java.lang.String value) {
      if (value == null) {
        throw new NullPointerException();
      }

      userId_ = value;
    }
    private void clearUserId() {

      userId_ = getDefaultInstance().getUserId();
    }
    private void setUserIdBytes(
        com.google.protobuf.ByteString value) {
      if (value == null) {
        throw new NullPointerException();
      }
      checkByteStringIsUtf8(value);
      userId_ = value.toStringUtf8();

    }

    public static final int ORDER_ID_FIELD_NUMBER = 5;
    private java.lang.String orderId_;
    @java.lang.Override
    public java.lang.String getOrderId() {
      return orderId_;
    }
    @java.lang.Override
    public com.google.protobuf.ByteString
        getOrderIdBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(orderId_);
    }
    private void setOrderId(
        java.lang.String value) {
      if (value == null) {
        throw new NullPointerException();
      }

      orderId_ = value;
    }
    private void clearOrderId() {

      orderId_ = getDefaultInstance().getOrderId();
    }
    private void setOrderIdBytes(
        com.google.protobuf.ByteString value) {
      if (value == null) {
        throw new NullPointerException();
      }
      checkByteStringIsUtf8(value);
      orderId_ = value.toStringUtf8();

    }

    public static com.zenratra.iap.proto.Iap.IapOrderDeliverRequest parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static com.zenratra.iap.proto.Iap.IapOrderDeliverRequest parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.zenratra.iap.proto.Iap.IapOrderDeliverRequest parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static com.zenratra.iap.proto.Iap.IapOrderDeliverRequest parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.zenratra.iap.proto.Iap.IapOrderDeliverRequest parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static com.zenratra.iap.proto.Iap.IapOrderDeliverRequest parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.zenratra.iap.proto.Iap.IapOrderDeliverRequest parseFrom(java.io.InputStream input)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static com.zenratra.iap.proto.Iap.IapOrderDeliverRequest parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static com.zenratra.iap.proto.Iap.IapOrderDeliverRequest parseDelimitedFrom(java.io.InputStream input)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static com.zenratra.iap.proto.Iap.IapOrderDeliverRequest parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static com.zenratra.iap.proto.Iap.IapOrderDeliverRequest parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static com.zenratra.iap.proto.Iap.IapOrderDeliverRequest parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(com.zenratra.iap.proto.Iap.IapOrderDeliverRequest prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          com.zenratra.iap.proto.Iap.IapOrderDeliverRequest, Builder> implements
        com.zenratra.iap.proto.Iap.IapOrderDeliverRequestOrBuilder {
      // Construct using com.zenratra.iap.proto.Iap.IapOrderDeliverRequest.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      @java.lang.Override
      public java.lang.String getBundleId() {
        return instance.getBundleId();
      }
      @java.lang.Override
      public com.google.protobuf.ByteString
          getBundleIdBytes() {
        return instance.getBundleIdBytes();
      }
      public Builder setBundleId(
          java.lang.String value) {
        copyOnWrite();
        instance.setBundleId(value);
        return this;
      }
      public Builder clearBundleId() {
        copyOnWrite();
        instance.clearBundleId();
        return this;
      }
      public Builder setBundleIdBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setBundleIdBytes(value);
        return this;
      }

      @java.lang.Override
      public int getPlatform() {
        return instance.getPlatform();
      }
      public Builder setPlatform(int value) {
        copyOnWrite();
        instance.setPlatform(value);
        return this;
      }
      public Builder clearPlatform() {
        copyOnWrite();
        instance.clearPlatform();
        return this;
      }

      @java.lang.Override
      public java.lang.String getChannel() {
        return instance.getChannel();
      }
      @java.lang.Override
      public com.google.protobuf.ByteString
          getChannelBytes() {
        return instance.getChannelBytes();
      }
      public Builder setChannel(
          java.lang.String value) {
        copyOnWrite();
        instance.setChannel(value);
        return this;
      }
      public Builder clearChannel() {
        copyOnWrite();
        instance.clearChannel();
        return this;
      }
      public Builder setChannelBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setChannelBytes(value);
        return this;
      }

      @java.lang.Override
      public java.lang.String getUserId() {
        return instance.getUserId();
      }
      @java.lang.Override
      public com.google.protobuf.ByteString
          getUserIdBytes() {
        return instance.getUserIdBytes();
      }
      public Builder setUserId(
          java.lang.String value) {
        copyOnWrite();
        instance.setUserId(value);
        return this;
      }
      public Builder clearUserId() {
        copyOnWrite();
        instance.clearUserId();
        return this;
      }
      public Builder setUserIdBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setUserIdBytes(value);
        return this;
      }

      @java.lang.Override
      public java.lang.String getOrderId() {
        return instance.getOrderId();
      }
      @java.lang.Override
      public com.google.protobuf.ByteString
          getOrderIdBytes() {
        return instance.getOrderIdBytes();
      }
      public Builder setOrderId(
          java.lang.String value) {
        copyOnWrite();
        instance.setOrderId(value);
        return this;
      }
      public Builder clearOrderId() {
        copyOnWrite();
        instance.clearOrderId();
        return this;
      }
      public Builder setOrderIdBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setOrderIdBytes(value);
        return this;
      }

    }
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    protected final java.lang.Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        java.lang.Object arg0, java.lang.Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new com.zenratra.iap.proto.Iap.IapOrderDeliverRequest();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            java.lang.Object[] objects = new java.lang.Object[] {
              "bundleId_",
              "platform_",
              "channel_",
              "userId_",
              "orderId_",
            };
            // Encoded field numbers and types, in the order of the objects above
            java.lang.String info =
                "\u0000\u0005\u0000\u0000\u0001\u0005\u0005\u0000\u0000\u0000\u0001\u0208\u0002" +
                "\u000b\u0003\u0208\u0004\u0208\u0005\u0208";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<com.zenratra.iap.proto.Iap.IapOrderDeliverRequest> parser = PARSER;
          if (parser == null) {
            synchronized (com.zenratra.iap.proto.Iap.IapOrderDeliverRequest.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<com.zenratra.iap.proto.Iap.IapOrderDeliverRequest>(
                        DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
      }
      case GET_MEMOIZED_IS_INITIALIZED: {
        return (byte) 1;
      }
      case SET_MEMOIZED_IS_INITIALIZED: {
        return null;
      }
      }
      throw new UnsupportedOperationException();
    }


    private static final com.zenratra.iap.proto.Iap.IapOrderDeliverRequest DEFAULT_INSTANCE;
    static {
      IapOrderDeliverRequest defaultInstance = new IapOrderDeliverRequest();
      DEFAULT_INSTANCE = defaultInstance;
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
        IapOrderDeliverRequest.class, defaultInstance);
    }

    public static com.zenratra.iap.proto.Iap.IapOrderDeliverRequest getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<IapOrderDeliverRequest> PARSER;

    public static com.google.protobuf.Parser<IapOrderDeliverRequest> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface IapOrderDeliverRequestOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    java.lang.String getBundleId();
    com.google.protobuf.ByteString
        getBundleIdBytes();

    int getPlatform();

    java.lang.String getChannel();
    com.google.protobuf.ByteString
        getChannelBytes();

    java.lang.String getUserId();
    com.google.protobuf.ByteString
        getUserIdBytes();

    java.lang.String getOrderId();
    com.google.protobuf.ByteString
        getOrderIdBytes();
  }
  public static final class IapOrderQueryResponse extends
      com.google.protobuf.GeneratedMessageLite<
          IapOrderQueryResponse, IapOrderQueryResponse.Builder> implements
      IapOrderQueryResponseOrBuilder {
    private IapOrderQueryResponse() {
      list_ = emptyProtobufList();
    }
    public static final int LIST_FIELD_NUMBER = 1;
    private com.google.protobuf.Internal.ProtobufList<com.zenratra.iap.proto.Iap.IapOrder> list_;
    @java.lang.Override
    public java.util.List<com.zenratra.iap.proto.Iap.IapOrder> getListList() {
      return list_;
    }
    public java.util.List<? extends com.zenratra.iap.proto.Iap.IapOrderOrBuilder> 
        getListOrBuilderList() {
      return list_;
    }
    @java.lang.Override
    public int getListCount() {
      return list_.size();
    }
    @java.lang.Override
    public com.zenratra.iap.proto.Iap.IapOrder getList(int index) {
      return list_.get(index);
    }
    public com.zenratra.iap.proto.Iap.IapOrderOrBuilder getListOrBuilder(
        int index) {
      return list_.get(index);
    }
    private void ensureListIsMutable() {
      com.google.protobuf.Internal.ProtobufList<com.zenratra.iap.proto.Iap.IapOrder> tmp = list_;
      if (!tmp.isModifiable()) {
        list_ =
            com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
       }
    }

    private void setList(
        int index, com.zenratra.iap.proto.Iap.IapOrder value) {
      if (value == null) {
        throw new NullPointerException();
      }
      ensureListIsMutable();
      list_.set(index, value);
    }
    private void setList(
        int index, com.zenratra.iap.proto.Iap.IapOrder.Builder builderForValue) {
      ensureListIsMutable();
      list_.set(index, builderForValue.build());
    }
    private void addList(com.zenratra.iap.proto.Iap.IapOrder value) {
      if (value == null) {
        throw new NullPointerException();
      }
      ensureListIsMutable();
      list_.add(value);
    }
    private void addList(
        int index, com.zenratra.iap.proto.Iap.IapOrder value) {
      if (value == null) {
        throw new NullPointerException();
      }
      ensureListIsMutable();
      list_.add(index, value);
    }
    private void addList(
        com.zenratra.iap.proto.Iap.IapOrder.Builder builderForValue) {
      ensureListIsMutable();
      list_.add(builderForValue.build());
    }
    private void addList(
        int index, com.zenratra.iap.proto.Iap.IapOrder.Builder builderForValue) {
      ensureListIsMutable();
      list_.add(index, builderForValue.build());
    }
    private void addAllList(
        java.lang.Iterable<? extends com.zenratra.iap.proto.Iap.IapOrder> values) {
      ensureListIsMutable();
      com.google.protobuf.AbstractMessageLite.addAll(
          values, list_);
    }
    private void clearList() {
      list_ = emptyProtobufList();
    }
    private void removeList(int index) {
      ensureListIsMutable();
      list_.remove(index);
    }

    public static com.zenratra.iap.proto.Iap.IapOrderQueryResponse parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static com.zenratra.iap.proto.Iap.IapOrderQueryResponse parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.zenratra.iap.proto.Iap.IapOrderQueryResponse parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static com.zenratra.iap.proto.Iap.IapOrderQueryResponse parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.zenratra.iap.proto.Iap.IapOrderQueryResponse parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static com.zenratra.iap.proto.Iap.IapOrderQueryResponse parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.zenratra.iap.proto.Iap.IapOrderQueryResponse parseFrom(java.io.InputStream input)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static com.zenratra.iap.proto.Iap.IapOrderQueryResponse parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static com.zenratra.iap.proto.Iap.IapOrderQueryResponse parseDelimitedFrom(java.io.InputStream input)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static com.zenratra.iap.proto.Iap.IapOrderQueryResponse parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static com.zenratra.iap.proto.Iap.IapOrderQueryResponse parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static com.zenratra.iap.proto.Iap.IapOrderQueryResponse parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(com.zenratra.iap.proto.Iap.IapOrderQueryResponse prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          com.zenratra.iap.proto.Iap.IapOrderQueryResponse, Builder> implements
        com.zenratra.iap.proto.Iap.IapOrderQueryResponseOrBuilder {
      // Construct using com.zenratra.iap.proto.Iap.IapOrderQueryResponse.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      @java.lang.Override
      public java.util.List<com.zenratra.iap.proto.Iap.IapOrder> getListList() {
        return java.util.Collections.unmodifiableList(
            instance.getListList());
      }
      @java.lang.Override
      public int getListCount() {
        return instance.getListCount();
      }
      @java.lang.Override
      public com.zenratra.iap.proto.Iap.IapOrder getList(int index) {
        return instance.getList(index);
      }
      public Builder setList(
          int index, com.zenratra.iap.proto.Iap.IapOrder value) {
        copyOnWrite();
        instance.setList(index, value);
        return this;
      }
      public Builder setList(
          int index, com.zenratra.iap.proto.Iap.IapOrder.Builder builderForValue) {
        copyOnWrite();
        instance.setList(index, builderForValue);
        return this;
      }
      public Builder addList(com.zenratra.iap.proto.Iap.IapOrder value) {
        copyOnWrite();
        instance.addList(value);
        return this;
      }
      public Builder addList(
          int index, com.zenratra.iap.proto.Iap.IapOrder value) {
        copyOnWrite();
        instance.addList(index, value);
        return this;
      }
      public Builder addList(
          com.zenratra.iap.proto.Iap.IapOrder.Builder builderForValue) {
        copyOnWrite();
        instance.addList(builderForValue);
        return this;
      }
      public Builder addList(
          int index, com.zenratra.iap.proto.Iap.IapOrder.Builder builderForValue) {
        copyOnWrite();
        instance.addList(index, builderForValue);
        return this;
      }
      public Builder addAllList(
          java.lang.Iterable<? extends com.zenratra.iap.proto.Iap.IapOrder> values) {
        copyOnWrite();
        instance.addAllList(values);
        return this;
      }
      public Builder clearList() {
        copyOnWrite();
        instance.clearList();
        return this;
      }
      public Builder removeList(int index) {
        copyOnWrite();
        instance.removeList(index);
        return this;
      }

    }
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    protected final java.lang.Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        java.lang.Object arg0, java.lang.Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new com.zenratra.iap.proto.Iap.IapOrderQueryResponse();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            java.lang.Object[] objects = new java.lang.Object[] {
              "list_",
              com.zenratra.iap.proto.Iap.IapOrder.class,
            };
            // Encoded field numbers and types, in the order of the objects above
            java.lang.String info =
                "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0001\u0000\u0001\u001b";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<com.zenratra.iap.proto.Iap.IapOrderQueryResponse> parser = PARSER;
          if (parser == null) {
            synchronized (com.zenratra.iap.proto.Iap.IapOrderQueryResponse.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<com.zenratra.iap.proto.Iap.IapOrderQueryResponse>(
                        DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
      }
      case GET_MEMOIZED_IS_INITIALIZED: {
        return (byte) 1;
      }
      case SET_MEMOIZED_IS_INITIALIZED: {
        return null;
      }
      }
      throw new UnsupportedOperationException();
    }


    private static final com.zenratra.iap.proto.Iap.IapOrderQueryResponse DEFAULT_INSTANCE;
    static {
      IapOrderQueryResponse defaultInstance = new IapOrderQueryResponse();
      DEFAULT_INSTANCE = defaultInstance;
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
        IapOrderQueryResponse.class, defaultInstance);
    }

    public static com.zenratra.iap.proto.Iap.IapOrderQueryResponse getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<IapOrderQueryResponse> PARSER;

    public static com.google.protobuf.Parser<IapOrderQueryResponse> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface IapOrderQueryResponseOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    java.util.List<com.zenratra.iap.proto.Iap.IapOrder> 
        getListList();
    com.zenratra.iap.proto.Iap.IapOrder getList(int index);
    int getListCount();
  }
  public static final class IapOrder extends
      com.google.protobuf.GeneratedMessageLite<
          IapOrder, IapOrder.Builder> implements
      IapOrderOrBuilder {
    private IapOrder() {
      orderId_ = "";
      sdkOrderId_ = "";
      productId_ = "";
      productName_ = "";
      extra_ = "";
      currency_ = "";
      occurTime_ = "";
      createTime_ = "";
      deliverTime_ = "";
    }
    public static final int ORDER_ID_FIELD_NUMBER = 1;
    private java.lang.String orderId_;
    @java.lang.Override
    public java.lang.String getOrderId() {
      return orderId_;
    }
    @java.lang.Override
    public com.google.protobuf.ByteString
        getOrderIdBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(orderId_);
    }
    private void setOrderId(
        java.lang.String value) {
      if (value == null) {
        throw new NullPointerException();
      }

      orderId_ = value;
    }
    private void clearOrderId() {

      orderId_ = getDefaultInstance().getOrderId();
    }
    private void setOrderIdBytes(
        com.google.protobuf.ByteString value) {
      if (value == null) {
        throw new NullPointerException();
      }
      checkByteStringIsUtf8(value);
      orderId_ = value.toStringUtf8();

    }

    public static final int SDKORDERID_FIELD_NUMBER = 2;
    private java.lang.String sdkOrderId_;
    @java.lang.Override
    public java.lang.String getSdkOrderId() {
      return sdkOrderId_;
    }
    @java.lang.Override
    public com.google.protobuf.ByteString
        getSdkOrderIdBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(sdkOrderId_);
    }
    private void setSdkOrderId(
        java.lang.String value) {
      if (value == null) {
        throw new NullPointerException();
      }

      sdkOrderId_ = value;
    }
    private void clearSdkOrderId() {

      sdkOrderId_ = getDefaultInstance().getSdkOrderId();
    }
    private void setSdkOrderIdBytes(
        com.google.protobuf.ByteString value) {
      if (value == null) {
        throw new NullPointerException();
      }
      checkByteStringIsUtf8(value);
      sdkOrderId_ = value.toStringUtf8();

    }

    public static final int PRODUCT_ID_FIELD_NUMBER = 3;
    private java.lang.String productId_;
    @java.lang.Override
    public java.lang.String getProductId() {
      return productId_;
    }
    @java.lang.Override
    public com.google.protobuf.ByteString
        getProductIdBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(productId_);
    }
    private void setProductId(
        java.lang.String value) {
      if (value == null) {
        throw new NullPointerException();
      }

      productId_ = value;
    }
    private void clearProductId() {

      productId_ = getDefaultInstance().getProductId();
    }
    private void setProductIdBytes(
        com.google.protobuf.ByteString value) {
      if (value == null) {
        throw new NullPointerException();
      }
      checkByteStringIsUtf8(value);
      productId_ = value.toStringUtf8();

    }

    public static final int PRODUCT_NAME_FIELD_NUMBER = 4;
    private java.lang.String productName_;
    @java.lang.Override
    public java.lang.String getProductName() {
      return productName_;
    }
    @java.lang.Override
    public com.google.protobuf.ByteString
        getProductNameBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(productName_);
    }
    private void setProductName(
        java.lang.String value) {
      if (value == null) {
        throw new NullPointerException();
      }

      productName_ = value;
    }
    private void clearProductName() {

      productName_ = getDefaultInstance().getProductName();
    }
    private void setProductNameBytes(
        com.google.protobuf.ByteString value) {
      if (value == null) {
        throw new NullPointerException();
      }
      checkByteStringIsUtf8(value);
      productName_ = value.toStringUtf8();

    }

    public static final int EXTRA_FIELD_NUMBER = 5;
    private java.lang.String extra_;
    @java.lang.Override
    public java.lang.String getExtra() {
      return extra_;
    }
    @java.lang.Override
    public com.google.protobuf.ByteString
        getExtraBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(extra_);
    }
    private void setExtra(
        java.lang.String value) {
      if (value == null) {
        throw new NullPointerException();
      }

      extra_ = value;
    }
    private void clearExtra() {

      extra_ = getDefaultInstance().getExtra();
    }
    private void setExtraBytes(
        com.google.protobuf.ByteString value) {
      if (value == null) {
        throw new NullPointerException();
      }
      checkByteStringIsUtf8(value);
      extra_ = value.toStringUtf8();

    }

    public static final int PAY_AMOUNT_FIELD_NUMBER = 6;
    private long payAmount_;
    @java.lang.Override
    public long getPayAmount() {
      return payAmount_;
    }
    private void setPayAmount(long value) {

      payAmount_ = value;
    }
    private void clearPayAmount() {

      payAmount_ = 0L;
    }

    public static final int CURRENCY_FIELD_NUMBER = 7;
    private java.lang.String currency_;
    @java.lang.Override
    public java.lang.String getCurrency() {
      return currency_;
    }
    @java.lang.Override
    public com.google.protobuf.ByteString
        getCurrencyBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(currency_);
    }
    private void setCurrency(
        java.lang.String value) {
      if (value == null) {
        throw new NullPointerException();
      }

      currency_ = value;
    }
    private void clearCurrency() {

      currency_ = getDefaultInstance().getCurrency();
    }
    private void setCurrencyBytes(
        com.google.protobuf.ByteString value) {
      if (value == null) {
        throw new NullPointerException();
      }
      checkByteStringIsUtf8(value);
      currency_ = value.toStringUtf8();

    }

    public static final int PAY_STATUS_FIELD_NUMBER = 8;
    private int payStatus_;
    @java.lang.Override
    public int getPayStatus() {
      return payStatus_;
    }
    private void setPayStatus(int value) {

      payStatus_ = value;
    }
    private void clearPayStatus() {

      payStatus_ = 0;
    }

    public static final int DELIVER_STATUS_FIELD_NUMBER = 9;
    private int deliverStatus_;
    @java.lang.Override
    public int getDeliverStatus() {
      return deliverStatus_;
    }
    private void setDeliverStatus(int value) {

      deliverStatus_ = value;
    }
    private void clearDeliverStatus() {

      deliverStatus_ = 0;
    }

    public static final int OCCUR_TIME_FIELD_NUMBER = 10;
    private java.lang.String occurTime_;
    @java.lang.Override
    public java.lang.String getOccurTime() {
      return occurTime_;
    }
    @java.lang.Override
    public com.google.protobuf.ByteString
        getOccurTimeBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(occurTime_);
    }
    private void setOccurTime(
        java.lang.String value) {
      if (value == null) {
        throw new NullPointerException();
      }

      occurTime_ = value;
    }
    private void clearOccurTime() {

      occurTime_ = getDefaultInstance().getOccurTime();
    }
    private void setOccurTimeBytes(
        com.google.protobuf.ByteString value) {
      if (value == null) {
        throw new NullPointerException();
      }
      checkByteStringIsUtf8(value);
      occurTime_ = value.toStringUtf8();

    }

    public static final int CREATE_TIME_FIELD_NUMBER = 11;
    private java.lang.String createTime_;
    @java.lang.Override
    public java.lang.String getCreateTime() {
      return createTime_;
    }
    @java.lang.Override
    public com.google.protobuf.ByteString
        getCreateTimeBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(createTime_);
    }
    private void setCreateTime(
        java.lang.String value) {
      if (value == null) {
        throw new NullPointerException();
      }

      createTime_ = value;
    }
    private void clearCreateTime() {

      createTime_ = getDefaultInstance().getCreateTime();
    }
    private void setCreateTimeBytes(
        com.google.protobuf.ByteString value) {
      if (value == null) {
        throw new NullPointerException();
      }
      checkByteStringIsUtf8(value);
      createTime_ = value.toStringUtf8();

    }

    public static final int DELIVER_TIME_FIELD_NUMBER = 12;
    private java.lang.String deliverTime_;
    @java.lang.Override
    public java.lang.String getDeliverTime() {
      return deliverTime_;
    }
    @java.lang.Override
    public com.google.protobuf.ByteString
        getDeliverTimeBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(deliverTime_);
    }
    private void setDeliverTime(
        java.lang.String value) {
      if (value == null) {
        throw new NullPointerException();
      }

      deliverTime_ = value;
    }
    private void clearDeliverTime() {

      deliverTime_ = getDefaultInstance().getDeliverTime();
    }
    private void setDeliverTimeBytes(
        com.google.protobuf.ByteString value) {
      if (value == null) {
        throw new NullPointerException();
      }
      checkByteStringIsUtf8(value);
      deliverTime_ = value.toStringUtf8();

    }

    public static com.zenratra.iap.proto.Iap.IapOrder parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static com.zenratra.iap.proto.Iap.IapOrder parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.zenratra.iap.proto.Iap.IapOrder parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static com.zenratra.iap.proto.Iap.IapOrder parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.zenratra.iap.proto.Iap.IapOrder parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static com.zenratra.iap.proto.Iap.IapOrder parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.zenratra.iap.proto.Iap.IapOrder parseFrom(java.io.InputStream input)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static com.zenratra.iap.proto.Iap.IapOrder parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static com.zenratra.iap.proto.Iap.IapOrder parseDelimitedFrom(java.io.InputStream input)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static com.zenratra.iap.proto.Iap.IapOrder parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static com.zenratra.iap.proto.Iap.IapOrder parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static com.zenratra.iap.proto.Iap.IapOrder parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(com.zenratra.iap.proto.Iap.IapOrder prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          com.zenratra.iap.proto.Iap.IapOrder, Builder> implements
        com.zenratra.iap.proto.Iap.IapOrderOrBuilder {
      // Construct using com.zenratra.iap.proto.Iap.IapOrder.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      @java.lang.Override
      public java.lang.String getOrderId() {
        return instance.getOrderId();
      }
      @java.lang.Override
      public com.google.protobuf.ByteString
          getOrderIdBytes() {
        return instance.getOrderIdBytes();
      }
      public Builder setOrderId(
          java.lang.String value) {
        copyOnWrite();
        instance.setOrderId(value);
        return this;
      }
      public Builder clearOrderId() {
        copyOnWrite();
        instance.clearOrderId();
        return this;
      }
      public Builder setOrderIdBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setOrderIdBytes(value);
        return this;
      }

      @java.lang.Override
      public java.lang.String getSdkOrderId() {
        return instance.getSdkOrderId();
      }
      @java.lang.Override
      public com.google.protobuf.ByteString
          getSdkOrderIdBytes() {
        return instance.getSdkOrderIdBytes();
      }
      public Builder setSdkOrderId(
          java.lang.String value) {
        copyOnWrite();
        instance.setSdkOrderId(value);
        return this;
      }
      public Builder clearSdkOrderId() {
        copyOnWrite();
        instance.clearSdkOrderId();
        return this;
      }
      public Builder setSdkOrderIdBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setSdkOrderIdBytes(value);
        return this;
      }

      @java.lang.Override
      public java.lang.String getProductId() {
        return instance.getProductId();
      }
      @java.lang.Override
      public com.google.protobuf.ByteString
          getProductIdBytes() {
        return instance.getProductIdBytes();
      }
      public Builder setProductId(
          java.lang.String value) {
        copyOnWrite();
        instance.setProductId(value);
        return this;
      }
      public Builder clearProductId() {
        copyOnWrite();
        instance.clearProductId();
        return this;
      }
      public Builder setProductIdBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setProductIdBytes(value);
        return this;
      }

      @java.lang.Override
      public java.lang.String getProductName() {
        return instance.getProductName();
      }
      @java.lang.Override
      public com.google.protobuf.ByteString
          getProductNameBytes() {
        return instance.getProductNameBytes();
      }
      public Builder setProductName(
          java.lang.String value) {
        copyOnWrite();
        instance.setProductName(value);
        return this;
      }
      public Builder clearProductName() {
        copyOnWrite();
        instance.clearProductName();
        return this;
      }
      public Builder setProductNameBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setProductNameBytes(value);
        return this;
      }

      @java.lang.Override
      public java.lang.String getExtra() {
        return instance.getExtra();
      }
      @java.lang.Override
      public com.google.protobuf.ByteString
          getExtraBytes() {
        return instance.getExtraBytes();
      }
      public Builder setExtra(
          java.lang.String value) {
        copyOnWrite();
        instance.setExtra(value);
        return this;
      }
      public Builder clearExtra() {
        copyOnWrite();
        instance.clearExtra();
        return this;
      }
      public Builder setExtraBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setExtraBytes(value);
        return this;
      }

      @java.lang.Override
      public long getPayAmount() {
        return instance.getPayAmount();
      }
      public Builder setPayAmount(long value) {
        copyOnWrite();
        instance.setPayAmount(value);
        return this;
      }
      public Builder clearPayAmount() {
        copyOnWrite();
        instance.clearPayAmount();
        return this;
      }

      @java.lang.Override
      public java.lang.String getCurrency() {
        return instance.getCurrency();
      }
      @java.lang.Override
      public com.google.protobuf.ByteString
          getCurrencyBytes() {
        return instance.getCurrencyBytes();
      }
      public Builder setCurrency(
          java.lang.String value) {
        copyOnWrite();
        instance.setCurrency(value);
        return this;
      }
      public Builder clearCurrency() {
        copyOnWrite();
        instance.clearCurrency();
        return this;
      }
      public Builder setCurrencyBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setCurrencyBytes(value);
        return this;
      }

      @java.lang.Override
      public int getPayStatus() {
        return instance.getPayStatus();
      }
      public Builder setPayStatus(int value) {
        copyOnWrite();
        instance.setPayStatus(value);
        return this;
      }
      public Builder clearPayStatus() {
        copyOnWrite();
        instance.clearPayStatus();
        return this;
      }

      @java.lang.Override
      public int getDeliverStatus() {
        return instance.getDeliverStatus();
      }
      public Builder setDeliverStatus(int value) {
        copyOnWrite();
        instance.setDeliverStatus(value);
        return this;
      }
      public Builder clearDeliverStatus() {
        copyOnWrite();
        instance.clearDeliverStatus();
        return this;
      }

      @java.lang.Override
      public java.lang.String getOccurTime() {
        return instance.getOccurTime();
      }
      @java.lang.Override
      public com.google.protobuf.ByteString
          getOccurTimeBytes() {
        return instance.getOccurTimeBytes();
      }
      public Builder setOccurTime(
          java.lang.String value) {
        copyOnWrite();
        instance.setOccurTime(value);
        return this;
      }
      public Builder clearOccurTime() {
        copyOnWrite();
        instance.clearOccurTime();
        return this;
      }
      public Builder setOccurTimeBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setOccurTimeBytes(value);
        return this;
      }

      @java.lang.Override
      public java.lang.String getCreateTime() {
        return instance.getCreateTime();
      }
      @java.lang.Override
      public com.google.protobuf.ByteString
          getCreateTimeBytes() {
        return instance.getCreateTimeBytes();
      }
      public Builder setCreateTime(
          java.lang.String value) {
        copyOnWrite();
        instance.setCreateTime(value);
        return this;
      }
      public Builder clearCreateTime() {
        copyOnWrite();
        instance.clearCreateTime();
        return this;
      }
      public Builder setCreateTimeBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setCreateTimeBytes(value);
        return this;
      }

      @java.lang.Override
      public java.lang.String getDeliverTime() {
        return instance.getDeliverTime();
      }
      @java.lang.Override
      public com.google.protobuf.ByteString
          getDeliverTimeBytes() {
        return instance.getDeliverTimeBytes();
      }
      public Builder setDeliverTime(
          java.lang.String value) {
        copyOnWrite();
        instance.setDeliverTime(value);
        return this;
      }
      public Builder clearDeliverTime() {
        copyOnWrite();
        instance.clearDeliverTime();
        return this;
      }
      public Builder setDeliverTimeBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setDeliverTimeBytes(value);
        return this;
      }

    }
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    protected final java.lang.Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        java.lang.Object arg0, java.lang.Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new com.zenratra.iap.proto.Iap.IapOrder();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            java.lang.Object[] objects = new java.lang.Object[] {
              "orderId_",
              "sdkOrderId_",
              "productId_",
              "productName_",
              "extra_",
              "payAmount_",
              "currency_",
              "payStatus_",
              "deliverStatus_",
              "occurTime_",
              "createTime_",
              "deliverTime_",
            };
            // Encoded field numbers and types, in the order of the objects above
            java.lang.String info =
                "\u0000\f\u0000\u0000\u0001\f\f\u0000\u0000\u0000\u0001\u0208\u0002\u0208\u0003" +
                "\u0208\u0004\u0208\u0005\u0208\u0006\u0003\u0007\u0208\b\u000b\t\u000b\n\u0208" +
                "\u000b\u0208\f\u0208";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<com.zenratra.iap.proto.Iap.IapOrder> parser = PARSER;
          if (parser == null) {
            synchronized (com.zenratra.iap.proto.Iap.IapOrder.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<com.zenratra.iap.proto.Iap.IapOrder>(
                        DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
      }
      case GET_MEMOIZED_IS_INITIALIZED: {
        return (byte) 1;
      }
      case SET_MEMOIZED_IS_INITIALIZED: {
        return null;
      }
      }
      throw new UnsupportedOperationException();
    }


    private static final com.zenratra.iap.proto.Iap.IapOrder DEFAULT_INSTANCE;
    static {
      IapOrder defaultInstance = new IapOrder();
      DEFAULT_INSTANCE = defaultInstance;
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
        IapOrder.class, defaultInstance);
    }

    public static com.zenratra.iap.proto.Iap.IapOrder getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<IapOrder> PARSER;

    public static com.google.protobuf.Parser<IapOrder> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface IapOrderOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    java.lang.String getOrderId();
    com.google.protobuf.ByteString
        getOrderIdBytes();

    java.lang.String getSdkOrderId();
    com.google.protobuf.ByteString
        getSdkOrderIdBytes();

    java.lang.String getProductId();
    com.google.protobuf.ByteString
        getProductIdBytes();

    java.lang.String getProductName();
    com.google.protobuf.ByteString
        getProductNameBytes();

    java.lang.String getExtra();
    com.google.protobuf.ByteString
        getExtraBytes();

    long getPayAmount();

    java.lang.String getCurrency();
    com.google.protobuf.ByteString
        getCurrencyBytes();

    int getPayStatus();

    int getDeliverStatus();

    java.lang.String getOccurTime();
    com.google.protobuf.ByteString
        getOccurTimeBytes();

    java.lang.String getCreateTime();
    com.google.protobuf.ByteString
        getCreateTimeBytes();

    java.lang.String getDeliverTime();
    com.google.protobuf.ByteString
        getDeliverTimeBytes();
  }
  public static final class IapOrderQueryRequest extends
      com.google.protobuf.GeneratedMessageLite<
          IapOrderQueryRequest, IapOrderQueryRequest.Builder> implements
      IapOrderQueryRequestOrBuilder {
    private IapOrderQueryRequest() {
      bundleId_ = "";
      userId_ = "";
    }
    public static final int BUNDLE_ID_FIELD_NUMBER = 1;
    private java.lang.String bundleId_;
    @java.lang.Override
    public java.lang.String getBundleId() {
      return bundleId_;
    }
    @java.lang.Override
    public com.google.protobuf.ByteString
        getBundleIdBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(bundleId_);
    }
    private void setBundleId(
        java.lang.String value) {
      if (value == null) {
        throw new NullPointerException();
      }

      bundleId_ = value;
    }
    private void clearBundleId() {

      bundleId_ = getDefaultInstance().getBundleId();
    }
    private void setBundleIdBytes(
        com.google.protobuf.ByteString value) {
      if (value == null) {
        throw new NullPointerException();
      }
      checkByteStringIsUtf8(value);
      bundleId_ = value.toStringUtf8();

    }

    public static final int PLATFORM_FIELD_NUMBER = 2;
    private int platform_;
    @java.lang.Override
    public int getPlatform() {
      return platform_;
    }
    private void setPlatform(int value) {

      platform_ = value;
    }
    private void clearPlatform() {

      platform_ = 0;
    }

    public static final int USER_ID_FIELD_NUMBER = 3;
    private java.lang.String userId_;
    @java.lang.Override
    public java.lang.String getUserId() {
      return userId_;
    }
    @java.lang.Override
    public com.google.protobuf.ByteString
        getUserIdBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(userId_);
    }
    private void setUserId(
        java.lang.String value) {
      if (value == null) {
        throw new NullPointerException();
      }

      userId_ = value;
    }
    private void clearUserId() {

      userId_ = getDefaultInstance().getUserId();
    }
    private void setUserIdBytes(
        com.google.protobuf.ByteString value) {
      if (value == null) {
        throw new NullPointerException();
      }
      checkByteStringIsUtf8(value);
      userId_ = value.toStringUtf8();

    }

    public static final int PRODUCT_TYPE_FIELD_NUMBER = 4;
    private int productType_;
    @java.lang.Override
    public int getProductType() {
      return productType_;
    }
    private void setProductType(int value) {

      productType_ = value;
    }
    private void clearProductType() {

      productType_ = 0;
    }

    public static com.zenratra.iap.proto.Iap.IapOrderQueryRequest parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static com.zenratra.iap.proto.Iap.IapOrderQueryRequest parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.zenratra.iap.proto.Iap.IapOrderQueryRequest parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static com.zenratra.iap.proto.Iap.IapOrderQueryRequest parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.zenratra.iap.proto.Iap.IapOrderQueryRequest parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static com.zenratra.iap.proto.Iap.IapOrderQueryRequest parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.zenratra.iap.proto.Iap.IapOrderQueryRequest parseFrom(java.io.InputStream input)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static com.zenratra.iap.proto.Iap.IapOrderQueryRequest parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static com.zenratra.iap.proto.Iap.IapOrderQueryRequest parseDelimitedFrom(java.io.InputStream input)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static com.zenratra.iap.proto.Iap.IapOrderQueryRequest parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static com.zenratra.iap.proto.Iap.IapOrderQueryRequest parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static com.zenratra.iap.proto.Iap.IapOrderQueryRequest parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(com.zenratra.iap.proto.Iap.IapOrderQueryRequest prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          com.zenratra.iap.proto.Iap.IapOrderQueryRequest, Builder> implements
        com.zenratra.iap.proto.Iap.IapOrderQueryRequestOrBuilder {
      // Construct using com.zenratra.iap.proto.Iap.IapOrderQueryRequest.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      @java.lang.Override
      public java.lang.String getBundleId() {
        return instance.getBundleId();
      }
      @java.lang.Override
      public com.google.protobuf.ByteString
          getBundleIdBytes() {
        return instance.getBundleIdBytes();
      }
      public Builder setBundleId(
          java.lang.String value) {
        copyOnWrite();
        instance.setBundleId(value);
        return this;
      }
      public Builder clearBundleId() {
        copyOnWrite();
        instance.clearBundleId();
        return this;
      }
      public Builder setBundleIdBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setBundleIdBytes(value);
        return this;
      }

      @java.lang.Override
      public int getPlatform() {
        return instance.getPlatform();
      }
      public Builder setPlatform(int value) {
        copyOnWrite();
        instance.setPlatform(value);
        return this;
      }
      public Builder clearPlatform() {
        copyOnWrite();
        instance.clearPlatform();
        return this;
      }

      @java.lang.Override
      public java.lang.String getUserId() {
        return instance.getUserId();
      }
      @java.lang.Override
      public com.google.protobuf.ByteString
          getUserIdBytes() {
        return instance.getUserIdBytes();
      }
      public Builder setUserId(
          java.lang.String value) {
        copyOnWrite();
        instance.setUserId(value);
        return this;
      }
      public Builder clearUserId() {
        copyOnWrite();
        instance.clearUserId();
        return this;
      }
      public Builder setUserIdBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setUserIdBytes(value);
        return this;
      }

      @java.lang.Override
      public int getProductType() {
        return instance.getProductType();
      }
      public Builder setProductType(int value) {
        copyOnWrite();
        instance.setProductType(value);
        return this;
      }
      public Builder clearProductType() {
        copyOnWrite();
        instance.clearProductType();
        return this;
      }

    }
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    protected final java.lang.Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        java.lang.Object arg0, java.lang.Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new com.zenratra.iap.proto.Iap.IapOrderQueryRequest();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            java.lang.Object[] objects = new java.lang.Object[] {
              "bundleId_",
              "platform_",
              "userId_",
              "productType_",
            };
            // Encoded field numbers and types, in the order of the objects above
            java.lang.String info =
                "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0000\u0000\u0001\u0208\u0002" +
                "\u000b\u0003\u0208\u0004\u000b";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<com.zenratra.iap.proto.Iap.IapOrderQueryRequest> parser = PARSER;
          if (parser == null) {
            synchronized (com.zenratra.iap.proto.Iap.IapOrderQueryRequest.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<com.zenratra.iap.proto.Iap.IapOrderQueryRequest>(
                        DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
      }
      case GET_MEMOIZED_IS_INITIALIZED: {
        return (byte) 1;
      }
      case SET_MEMOIZED_IS_INITIALIZED: {
        return null;
      }
      }
      throw new UnsupportedOperationException();
    }


    private static final com.zenratra.iap.proto.Iap.IapOrderQueryRequest DEFAULT_INSTANCE;
    static {
      IapOrderQueryRequest defaultInstance = new IapOrderQueryRequest();
      DEFAULT_INSTANCE = defaultInstance;
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
        IapOrderQueryRequest.class, defaultInstance);
    }

    public static com.zenratra.iap.proto.Iap.IapOrderQueryRequest getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<IapOrderQueryRequest> PARSER;

    public static com.google.protobuf.Parser<IapOrderQueryRequest> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface IapOrderQueryRequestOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    java.lang.String getBundleId();
    com.google.protobuf.ByteString
        getBundleIdBytes();

    int getPlatform();

    java.lang.String getUserId();
    com.google.protobuf.ByteString
        getUserIdBytes();

    int getProductType();
  }
  public static final class IapOrderCreateRequest extends
      com.google.protobuf.GeneratedMessageLite<
          IapOrderCreateRequest, IapOrderCreateRequest.Builder> implements
      IapOrderCreateRequestOrBuilder {
    private IapOrderCreateRequest() {
      bundleId_ = "";
      orderId_ = "";
      channel_ = "";
      userId_ = "";
      productId_ = "";
      productName_ = "";
      currency_ = "";
    }
    public static final int BUNDLE_ID_FIELD_NUMBER = 1;
    private java.lang.String bundleId_;
    @java.lang.Override
    public java.lang.String getBundleId() {
      return bundleId_;
    }
    @java.lang.Override
    public com.google.protobuf.ByteString
        getBundleIdBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(bundleId_);
    }
    private void setBundleId(
        java.lang.String value) {
      if (value == null) {
        throw new NullPointerException();
      }

      bundleId_ = value;
    }
    private void clearBundleId() {

      bundleId_ = getDefaultInstance().getBundleId();
    }
    private void setBundleIdBytes(
        com.google.protobuf.ByteString value) {
      if (value == null) {
        throw new NullPointerException();
      }
      checkByteStringIsUtf8(value);
      bundleId_ = value.toStringUtf8();

    }

    public static final int PLATFORM_FIELD_NUMBER = 2;
    private int platform_;
    @java.lang.Override
    public int getPlatform() {
      return platform_;
    }
    private void setPlatform(int value) {

      platform_ = value;
    }
    private void clearPlatform() {

      platform_ = 0;
    }

    public static final int ORDER_ID_FIELD_NUMBER = 3;
    private java.lang.String orderId_;
    @java.lang.Override
    public java.lang.String getOrderId() {
      return orderId_;
    }
    @java.lang.Override
    public com.google.protobuf.ByteString
        getOrderIdBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(orderId_);
    }
    private void setOrderId(
        java.lang.String value) {
      if (value == null) {
        throw new NullPointerException();
      }

      orderId_ = value;
    }
    private void clearOrderId() {

      orderId_ = getDefaultInstance().getOrderId();
    }
    private void setOrderIdBytes(
        com.google.protobuf.ByteString value) {
      if (value == null) {
        throw new NullPointerException();
      }
      checkByteStringIsUtf8(value);
      orderId_ = value.toStringUtf8();

    }

    public static final int CHANNEL_FIELD_NUMBER = 4;
    private java.lang.String channel_;
    @java.lang.Override
    public java.lang.String getChannel() {
      return channel_;
    }
    @java.lang.Override
    public com.google.protobuf.ByteString
        getChannelBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(channel_);
    }
    private void setChannel(
        java.lang.String value) {
      if (value == null) {
        throw new NullPointerException();
      }

      channel_ = value;
    }
    private void clearChannel() {

      channel_ = getDefaultInstance().getChannel();
    }
    private void setChannelBytes(
        com.google.protobuf.ByteString value) {
      if (value == null) {
        throw new NullPointerException();
      }
      checkByteStringIsUtf8(value);
      channel_ = value.toStringUtf8();

    }

    public static final int USER_ID_FIELD_NUMBER = 5;
    private java.lang.String userId_;
    @java.lang.Override
    public java.lang.String getUserId() {
      return userId_;
    }
    @java.lang.Override
    public com.google.protobuf.ByteString
        getUserIdBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(userId_);
    }
    private void setUserId(
        java.lang.String value) {
      if (value == null) {
        throw new NullPointerException();
      }

      userId_ = value;
    }
    private void clearUserId() {

      userId_ = getDefaultInstance().getUserId();
    }
    private void setUserIdBytes(
        com.google.protobuf.ByteString value) {
      if (value == null) {
        throw new NullPointerException();
      }
      checkByteStringIsUtf8(value);
      userId_ = value.toStringUtf8();

    }

    public static final int PRODUCT_ID_FIELD_NUMBER = 6;
    private java.lang.String productId_;
    @java.lang.Override
    public java.lang.String getProductId() {
      return productId_;
    }
    @java.lang.Override
    public com.google.protobuf.ByteString
        getProductIdBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(productId_);
    }
    private void setProductId(
        java.lang.String value) {
      if (value == null) {
        throw new NullPointerException();
      }

      productId_ = value;
    }
    private void clearProductId() {

      productId_ = getDefaultInstance().getProductId();
    }
    private void setProductIdBytes(
        com.google.protobuf.ByteString value) {
      if (value == null) {
        throw new NullPointerException();
      }
      checkByteStringIsUtf8(value);
      productId_ = value.toStringUtf8();

    }

    public static final int PRODUCT_TYPE_FIELD_NUMBER = 7;
    private int productType_;
    @java.lang.Override
    public int getProductType() {
      return productType_;
    }
    private void setProductType(int value) {

      productType_ = value;
    }
    private void clearProductType() {

      productType_ = 0;
    }

    public static final int PRODUCT_NAME_FIELD_NUMBER = 8;
    private java.lang.String productName_;
    @java.lang.Override
    public java.lang.String getProductName() {
      return productName_;
    }
    @java.lang.Override
    public com.google.protobuf.ByteString
        getProductNameBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(productName_);
    }
    private void setProductName(
        java.lang.String value) {
      if (value == null) {
        throw new NullPointerException();
      }

      productName_ = value;
    }
    private void clearProductName() {

      productName_ = getDefaultInstance().getProductName();
    }
    private void setProductNameBytes(
        com.google.protobuf.ByteString value) {
      if (value == null) {
        throw new NullPointerException();
      }
      checkByteStringIsUtf8(value);
      productName_ = value.toStringUtf8();

    }

    public static final int PAY_AMOUNT_FIELD_NUMBER = 9;
    private long payAmount_;
    @java.lang.Override
    public long getPayAmount() {
      return payAmount_;
    }
    private void setPayAmount(long value) {

      payAmount_ = value;
    }
    private void clearPayAmount() {

      payAmount_ = 0L;
    }

    public static final int CURRENCY_FIELD_NUMBER = 10;
    private java.lang.String currency_;
    @java.lang.Override
    public java.lang.String getCurrency() {
      return currency_;
    }
    @java.lang.Override
    public com.google.protobuf.ByteString
        getCurrencyBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(currency_);
    }
    private void setCurrency(
        java.lang.String value) {
      if (value == null) {
        throw new NullPointerException();
      }

      currency_ = value;
    }
    private void clearCurrency() {

      currency_ = getDefaultInstance().getCurrency();
    }
    private void setCurrencyBytes(
        com.google.protobuf.ByteString value) {
      if (value == null) {
        throw new NullPointerException();
      }
      checkByteStringIsUtf8(value);
      currency_ = value.toStringUtf8();

    }

    public static com.zenratra.iap.proto.Iap.IapOrderCreateRequest parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static com.zenratra.iap.proto.Iap.IapOrderCreateRequest parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.zenratra.iap.proto.Iap.IapOrderCreateRequest parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static com.zenratra.iap.proto.Iap.IapOrderCreateRequest parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.zenratra.iap.proto.Iap.IapOrderCreateRequest parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static com.zenratra.iap.proto.Iap.IapOrderCreateRequest parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.zenratra.iap.proto.Iap.IapOrderCreateRequest parseFrom(java.io.InputStream input)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static com.zenratra.iap.proto.Iap.IapOrderCreateRequest parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static com.zenratra.iap.proto.Iap.IapOrderCreateRequest parseDelimitedFrom(java.io.InputStream input)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static com.zenratra.iap.proto.Iap.IapOrderCreateRequest parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static com.zenratra.iap.proto.Iap.IapOrderCreateRequest parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static com.zenratra.iap.proto.Iap.IapOrderCreateRequest parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(com.zenratra.iap.proto.Iap.IapOrderCreateRequest prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          com.zenratra.iap.proto.Iap.IapOrderCreateRequest, Builder> implements
        com.zenratra.iap.proto.Iap.IapOrderCreateRequestOrBuilder {
      // Construct using com.zenratra.iap.proto.Iap.IapOrderCreateRequest.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      @java.lang.Override
      public java.lang.String getBundleId() {
        return instance.getBundleId();
      }
      @java.lang.Override
      public com.google.protobuf.ByteString
          getBundleIdBytes() {
        return instance.getBundleIdBytes();
      }
      public Builder setBundleId(
          java.lang.String value) {
        copyOnWrite();
        instance.setBundleId(value);
        return this;
      }
      public Builder clearBundleId() {
        copyOnWrite();
        instance.clearBundleId();
        return this;
      }
      public Builder setBundleIdBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setBundleIdBytes(value);
        return this;
      }

      @java.lang.Override
      public int getPlatform() {
        return instance.getPlatform();
      }
      public Builder setPlatform(int value) {
        copyOnWrite();
        instance.setPlatform(value);
        return this;
      }
      public Builder clearPlatform() {
        copyOnWrite();
        instance.clearPlatform();
        return this;
      }

      @java.lang.Override
      public java.lang.String getOrderId() {
        return instance.getOrderId();
      }
      @java.lang.Override
      public com.google.protobuf.ByteString
          getOrderIdBytes() {
        return instance.getOrderIdBytes();
      }
      public Builder setOrderId(
          java.lang.String value) {
        copyOnWrite();
        instance.setOrderId(value);
        return this;
      }
      public Builder clearOrderId() {
        copyOnWrite();
        instance.clearOrderId();
        return this;
      }
      public Builder setOrderIdBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setOrderIdBytes(value);
        return this;
      }

      @java.lang.Override
      public java.lang.String getChannel() {
        return instance.getChannel();
      }
      @java.lang.Override
      public com.google.protobuf.ByteString
          getChannelBytes() {
        return instance.getChannelBytes();
      }
      public Builder setChannel(
          java.lang.String value) {
        copyOnWrite();
        instance.setChannel(value);
        return this;
      }
      public Builder clearChannel() {
        copyOnWrite();
        instance.clearChannel();
        return this;
      }
      public Builder setChannelBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setChannelBytes(value);
        return this;
      }

      @java.lang.Override
      public java.lang.String getUserId() {
        return instance.getUserId();
      }
      @java.lang.Override
      public com.google.protobuf.ByteString
          getUserIdBytes() {
        return instance.getUserIdBytes();
      }
      public Builder setUserId(
          java.lang.String value) {
        copyOnWrite();
        instance.setUserId(value);
        return this;
      }
      public Builder clearUserId() {
        copyOnWrite();
        instance.clearUserId();
        return this;
      }
      public Builder setUserIdBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setUserIdBytes(value);
        return this;
      }

      @java.lang.Override
      public java.lang.String getProductId() {
        return instance.getProductId();
      }
      @java.lang.Override
      public com.google.protobuf.ByteString
          getProductIdBytes() {
        return instance.getProductIdBytes();
      }
      public Builder setProductId(
          java.lang.String value) {
        copyOnWrite();
        instance.setProductId(value);
        return this;
      }
      public Builder clearProductId() {
        copyOnWrite();
        instance.clearProductId();
        return this;
      }
      public Builder setProductIdBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setProductIdBytes(value);
        return this;
      }

      @java.lang.Override
      public int getProductType() {
        return instance.getProductType();
      }
      public Builder setProductType(int value) {
        copyOnWrite();
        instance.setProductType(value);
        return this;
      }
      public Builder clearProductType() {
        copyOnWrite();
        instance.clearProductType();
        return this;
      }

      @java.lang.Override
      public java.lang.String getProductName() {
        return instance.getProductName();
      }
      @java.lang.Override
      public com.google.protobuf.ByteString
          getProductNameBytes() {
        return instance.getProductNameBytes();
      }
      public Builder setProductName(
          java.lang.String value) {
        copyOnWrite();
        instance.setProductName(value);
        return this;
      }
      public Builder clearProductName() {
        copyOnWrite();
        instance.clearProductName();
        return this;
      }
      public Builder setProductNameBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setProductNameBytes(value);
        return this;
      }

      @java.lang.Override
      public long getPayAmount() {
        return instance.getPayAmount();
      }
      public Builder setPayAmount(long value) {
        copyOnWrite();
        instance.setPayAmount(value);
        return this;
      }
      public Builder clearPayAmount() {
        copyOnWrite();
        instance.clearPayAmount();
        return this;
      }

      @java.lang.Override
      public java.lang.String getCurrency() {
        return instance.getCurrency();
      }
      @java.lang.Override
      public com.google.protobuf.ByteString
          getCurrencyBytes() {
        return instance.getCurrencyBytes();
      }
      public Builder setCurrency(
          java.lang.String value) {
        copyOnWrite();
        instance.setCurrency(value);
        return this;
      }
      public Builder clearCurrency() {
        copyOnWrite();
        instance.clearCurrency();
        return this;
      }
      public Builder setCurrencyBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setCurrencyBytes(value);
        return this;
      }

    }
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    protected final java.lang.Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        java.lang.Object arg0, java.lang.Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new com.zenratra.iap.proto.Iap.IapOrderCreateRequest();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            java.lang.Object[] objects = new java.lang.Object[] {
              "bundleId_",
              "platform_",
              "orderId_",
              "channel_",
              "userId_",
              "productId_",
              "productType_",
              "productName_",
              "payAmount_",
              "currency_",
            };
            // Encoded field numbers and types, in the order of the objects above
            java.lang.String info =
                "\u0000\n\u0000\u0000\u0001\n\n\u0000\u0000\u0000\u0001\u0208\u0002\u000b\u0003" +
                "\u0208\u0004\u0208\u0005\u0208\u0006\u0208\u0007\u000b\b\u0208\t\u0003\n\u0208";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<com.zenratra.iap.proto.Iap.IapOrderCreateRequest> parser = PARSER;
          if (parser == null) {
            synchronized (com.zenratra.iap.proto.Iap.IapOrderCreateRequest.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<com.zenratra.iap.proto.Iap.IapOrderCreateRequest>(
                        DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
      }
      case GET_MEMOIZED_IS_INITIALIZED: {
        return (byte) 1;
      }
      case SET_MEMOIZED_IS_INITIALIZED: {
        return null;
      }
      }
      throw new UnsupportedOperationException();
    }


    private static final com.zenratra.iap.proto.Iap.IapOrderCreateRequest DEFAULT_INSTANCE;
    static {
      IapOrderCreateRequest defaultInstance = new IapOrderCreateRequest();
      DEFAULT_INSTANCE = defaultInstance;
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
        IapOrderCreateRequest.class, defaultInstance);
    }

    public static com.zenratra.iap.proto.Iap.IapOrderCreateRequest getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<IapOrderCreateRequest> PARSER;

    public static com.google.protobuf.Parser<IapOrderCreateRequest> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface IapOrderCreateRequestOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    java.lang.String getBundleId();
    com.google.protobuf.ByteString
        getBundleIdBytes();

    int getPlatform();

    java.lang.String getOrderId();
    com.google.protobuf.ByteString
        getOrderIdBytes();

    java.lang.String getChannel();
    com.google.protobuf.ByteString
        getChannelBytes();

    java.lang.String getUserId();
    com.google.protobuf.ByteString
        getUserIdBytes();

    java.lang.String getProductId();
    com.google.protobuf.ByteString
        getProductIdBytes();

    int getProductType();

    java.lang.String getProductName();
    com.google.protobuf.ByteString
        getProductNameBytes();

    long getPayAmount();

    java.lang.String getCurrency();
    com.google.protobuf.ByteString
        getCurrencyBytes();
  }
  public static final class IapProductQueryResponse extends
      com.google.protobuf.GeneratedMessageLite<
          IapProductQueryResponse, IapProductQueryResponse.Builder> implements
      IapProductQueryResponseOrBuilder {
    private IapProductQueryResponse() {
      list_ = emptyProtobufList();
    }
    public static final int LIST_FIELD_NUMBER = 1;
    private com.google.protobuf.Internal.ProtobufList<com.zenratra.iap.proto.Iap.IapProduct> list_;
    @java.lang.Override
    public java.util.List<com.zenratra.iap.proto.Iap.IapProduct> getListList() {
      return list_;
    }
    public java.util.List<? extends com.zenratra.iap.proto.Iap.IapProductOrBuilder> 
        getListOrBuilderList() {
      return list_;
    }
    @java.lang.Override
    public int getListCount() {
      return list_.size();
    }
    @java.lang.Override
    public com.zenratra.iap.proto.Iap.IapProduct getList(int index) {
      return list_.get(index);
    }
    public com.zenratra.iap.proto.Iap.IapProductOrBuilder getListOrBuilder(
        int index) {
      return list_.get(index);
    }
    private void ensureListIsMutable() {
      com.google.protobuf.Internal.ProtobufList<com.zenratra.iap.proto.Iap.IapProduct> tmp = list_;
      if (!tmp.isModifiable()) {
        list_ =
            com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
       }
    }

    private void setList(
        int index, com.zenratra.iap.proto.Iap.IapProduct value) {
      if (value == null) {
        throw new NullPointerException();
      }
      ensureListIsMutable();
      list_.set(index, value);
    }
    private void setList(
        int index, com.zenratra.iap.proto.Iap.IapProduct.Builder builderForValue) {
      ensureListIsMutable();
      list_.set(index, builderForValue.build());
    }
    private void addList(com.zenratra.iap.proto.Iap.IapProduct value) {
      if (value == null) {
        throw new NullPointerException();
      }
      ensureListIsMutable();
      list_.add(value);
    }
    private void addList(
        int index, com.zenratra.iap.proto.Iap.IapProduct value) {
      if (value == null) {
        throw new NullPointerException();
      }
      ensureListIsMutable();
      list_.add(index, value);
    }
    private void addList(
        com.zenratra.iap.proto.Iap.IapProduct.Builder builderForValue) {
      ensureListIsMutable();
      list_.add(builderForValue.build());
    }
    private void addList(
        int index, com.zenratra.iap.proto.Iap.IapProduct.Builder builderForValue) {
      ensureListIsMutable();
      list_.add(index, builderForValue.build());
    }
    private void addAllList(
        java.lang.Iterable<? extends com.zenratra.iap.proto.Iap.IapProduct> values) {
      ensureListIsMutable();
      com.google.protobuf.AbstractMessageLite.addAll(
          values, list_);
    }
    private void clearList() {
      list_ = emptyProtobufList();
    }
    private void removeList(int index) {
      ensureListIsMutable();
      list_.remove(index);
    }

    public static com.zenratra.iap.proto.Iap.IapProductQueryResponse parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static com.zenratra.iap.proto.Iap.IapProductQueryResponse parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.zenratra.iap.proto.Iap.IapProductQueryResponse parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static com.zenratra.iap.proto.Iap.IapProductQueryResponse parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.zenratra.iap.proto.Iap.IapProductQueryResponse parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static com.zenratra.iap.proto.Iap.IapProductQueryResponse parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.zenratra.iap.proto.Iap.IapProductQueryResponse parseFrom(java.io.InputStream input)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static com.zenratra.iap.proto.Iap.IapProductQueryResponse parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static com.zenratra.iap.proto.Iap.IapProductQueryResponse parseDelimitedFrom(java.io.InputStream input)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static com.zenratra.iap.proto.Iap.IapProductQueryResponse parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static com.zenratra.iap.proto.Iap.IapProductQueryResponse parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static com.zenratra.iap.proto.Iap.IapProductQueryResponse parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(com.zenratra.iap.proto.Iap.IapProductQueryResponse prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          com.zenratra.iap.proto.Iap.IapProductQueryResponse, Builder> implements
        com.zenratra.iap.proto.Iap.IapProductQueryResponseOrBuilder {
      // Construct using com.zenratra.iap.proto.Iap.IapProductQueryResponse.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      @java.lang.Override
      public java.util.List<com.zenratra.iap.proto.Iap.IapProduct> getListList() {
        return java.util.Collections.unmodifiableList(
            instance.getListList());
      }
      @java.lang.Override
      public int getListCount() {
        return instance.getListCount();
      }
      @java.lang.Override
      public com.zenratra.iap.proto.Iap.IapProduct getList(int index) {
        return instance.getList(index);
      }
      public Builder setList(
          int index, com.zenratra.iap.proto.Iap.IapProduct value) {
        copyOnWrite();
        instance.setList(index, value);
        return this;
      }
      public Builder setList(
          int index, com.zenratra.iap.proto.Iap.IapProduct.Builder builderForValue) {
        copyOnWrite();
        instance.setList(index, builderForValue);
        return this;
      }
      public Builder addList(com.zenratra.iap.proto.Iap.IapProduct value) {
        copyOnWrite();
        instance.addList(value);
        return this;
      }
      public Builder addList(
          int index, com.zenratra.iap.proto.Iap.IapProduct value) {
        copyOnWrite();
        instance.addList(index, value);
        return this;
      }
      public Builder addList(
          com.zenratra.iap.proto.Iap.IapProduct.Builder builderForValue) {
        copyOnWrite();
        instance.addList(builderForValue);
        return this;
      }
      public Builder addList(
          int index, com.zenratra.iap.proto.Iap.IapProduct.Builder builderForValue) {
        copyOnWrite();
        instance.addList(index, builderForValue);
        return this;
      }
      public Builder addAllList(
          java.lang.Iterable<? extends com.zenratra.iap.proto.Iap.IapProduct> values) {
        copyOnWrite();
        instance.addAllList(values);
        return this;
      }
      public Builder clearList() {
        copyOnWrite();
        instance.clearList();
        return this;
      }
      public Builder removeList(int index) {
        copyOnWrite();
        instance.removeList(index);
        return this;
      }

    }
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    protected final java.lang.Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        java.lang.Object arg0, java.lang.Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new com.zenratra.iap.proto.Iap.IapProductQueryResponse();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            java.lang.Object[] objects = new java.lang.Object[] {
              "list_",
              com.zenratra.iap.proto.Iap.IapProduct.class,
            };
            // Encoded field numbers and types, in the order of the objects above
            java.lang.String info =
                "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0001\u0000\u0001\u001b";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<com.zenratra.iap.proto.Iap.IapProductQueryResponse> parser = PARSER;
          if (parser == null) {
            synchronized (com.zenratra.iap.proto.Iap.IapProductQueryResponse.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<com.zenratra.iap.proto.Iap.IapProductQueryResponse>(
                        DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
      }
      case GET_MEMOIZED_IS_INITIALIZED: {
        return (byte) 1;
      }
      case SET_MEMOIZED_IS_INITIALIZED: {
        return null;
      }
      }
      throw new UnsupportedOperationException();
    }


    private static final com.zenratra.iap.proto.Iap.IapProductQueryResponse DEFAULT_INSTANCE;
    static {
      IapProductQueryResponse defaultInstance = new IapProductQueryResponse();
      DEFAULT_INSTANCE = defaultInstance;
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
        IapProductQueryResponse.class, defaultInstance);
    }

    public static com.zenratra.iap.proto.Iap.IapProductQueryResponse getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<IapProductQueryResponse> PARSER;

    public static com.google.protobuf.Parser<IapProductQueryResponse> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface IapProductQueryResponseOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    java.util.List<com.zenratra.iap.proto.Iap.IapProduct> 
        getListList();
    com.zenratra.iap.proto.Iap.IapProduct getList(int index);
    int getListCount();
  }
  public static final class IapProduct extends
      com.google.protobuf.GeneratedMessageLite<
          IapProduct, IapProduct.Builder> implements
      IapProductOrBuilder {
    private IapProduct() {
      productId_ = "";
      productName_ = "";
      currency_ = "";
    }
    public static final int PRODUCT_TYPE_FIELD_NUMBER = 1;
    private int productType_;
    @java.lang.Override
    public int getProductType() {
      return productType_;
    }
    private void setProductType(int value) {

      productType_ = value;
    }
    private void clearProductType() {

      productType_ = 0;
    }

    public static final int PRODUCT_ID_FIELD_NUMBER = 2;
    private java.lang.String productId_;
    @java.lang.Override
    public java.lang.String getProductId() {
      return productId_;
    }
    @java.lang.Override
    public com.google.protobuf.ByteString
        getProductIdBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(productId_);
    }
    private void setProductId(
        java.lang.String value) {
      if (value == null) {
        throw new NullPointerException();
      }

      productId_ = value;
    }
    private void clearProductId() {

      productId_ = getDefaultInstance().getProductId();
    }
    private void setProductIdBytes(
        com.google.protobuf.ByteString value) {
      if (value == null) {
        throw new NullPointerException();
      }
      checkByteStringIsUtf8(value);
      productId_ = value.toStringUtf8();

    }

    public static final int PRODUCT_NAME_FIELD_NUMBER = 3;
    private java.lang.String productName_;
    @java.lang.Override
    public java.lang.String getProductName() {
      return productName_;
    }
    @java.lang.Override
    public com.google.protobuf.ByteString
        getProductNameBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(productName_);
    }
    private void setProductName(
        java.lang.String value) {
      if (value == null) {
        throw new NullPointerException();
      }

      productName_ = value;
    }
    private void clearProductName() {

      productName_ = getDefaultInstance().getProductName();
    }
    private void setProductNameBytes(
        com.google.protobuf.ByteString value) {
      if (value == null) {
        throw new NullPointerException();
      }
      checkByteStringIsUtf8(value);
      productName_ = value.toStringUtf8();

    }

    public static final int AMOUNT_FIELD_NUMBER = 4;
    private long amount_;
    @java.lang.Override
    public long getAmount() {
      return amount_;
    }
    private void setAmount(long value) {

      amount_ = value;
    }
    private void clearAmount() {

      amount_ = 0L;
    }

    public static final int CURRENCY_FIELD_NUMBER = 5;
    private java.lang.String currency_;
    @java.lang.Override
    public java.lang.String getCurrency() {
      return currency_;
    }
    @java.lang.Override
    public com.google.protobuf.ByteString
        getCurrencyBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(currency_);
    }
    private void setCurrency(
        java.lang.String value) {
      if (value == null) {
        throw new NullPointerException();
      }

      currency_ = value;
    }
    private void clearCurrency() {

      currency_ = getDefaultInstance().getCurrency();
    }
    private void setCurrencyBytes(
        com.google.protobuf.ByteString value) {
      if (value == null) {
        throw new NullPointerException();
      }
      checkByteStringIsUtf8(value);
      currency_ = value.toStringUtf8();

    }

    public static com.zenratra.iap.proto.Iap.IapProduct parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static com.zenratra.iap.proto.Iap.IapProduct parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.zenratra.iap.proto.Iap.IapProduct parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static com.zenratra.iap.proto.Iap.IapProduct parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.zenratra.iap.proto.Iap.IapProduct parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static com.zenratra.iap.proto.Iap.IapProduct parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.zenratra.iap.proto.Iap.IapProduct parseFrom(java.io.InputStream input)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static com.zenratra.iap.proto.Iap.IapProduct parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static com.zenratra.iap.proto.Iap.IapProduct parseDelimitedFrom(java.io.InputStream input)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static com.zenratra.iap.proto.Iap.IapProduct parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static com.zenratra.iap.proto.Iap.IapProduct parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static com.zenratra.iap.proto.Iap.IapProduct parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(com.zenratra.iap.proto.Iap.IapProduct prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          com.zenratra.iap.proto.Iap.IapProduct, Builder> implements
        com.zenratra.iap.proto.Iap.IapProductOrBuilder {
      // Construct using com.zenratra.iap.proto.Iap.IapProduct.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      @java.lang.Override
      public int getProductType() {
        return instance.getProductType();
      }
      public Builder setProductType(int value) {
        copyOnWrite();
        instance.setProductType(value);
        return this;
      }
      public Builder clearProductType() {
        copyOnWrite();
        instance.clearProductType();
        return this;
      }

      @java.lang.Override
      public java.lang.String getProductId() {
        return instance.getProductId();
      }
      @java.lang.Override
      public com.google.protobuf.ByteString
          getProductIdBytes() {
        return instance.getProductIdBytes();
      }
      public Builder setProductId(
          java.lang.String value) {
        copyOnWrite();
        instance.setProductId(value);
        return this;
      }
      public Builder clearProductId() {
        copyOnWrite();
        instance.clearProductId();
        return this;
      }
      public Builder setProductIdBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setProductIdBytes(value);
        return this;
      }

      @java.lang.Override
      public java.lang.String getProductName() {
        return instance.getProductName();
      }
      @java.lang.Override
      public com.google.protobuf.ByteString
          getProductNameBytes() {
        return instance.getProductNameBytes();
      }
      public Builder setProductName(
          java.lang.String value) {
        copyOnWrite();
        instance.setProductName(value);
        return this;
      }
      public Builder clearProductName() {
        copyOnWrite();
        instance.clearProductName();
        return this;
      }
      public Builder setProductNameBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setProductNameBytes(value);
        return this;
      }

      @java.lang.Override
      public long getAmount() {
        return instance.getAmount();
      }
      public Builder setAmount(long value) {
        copyOnWrite();
        instance.setAmount(value);
        return this;
      }
      public Builder clearAmount() {
        copyOnWrite();
        instance.clearAmount();
        return this;
      }

      @java.lang.Override
      public java.lang.String getCurrency() {
        return instance.getCurrency();
      }
      @java.lang.Override
      public com.google.protobuf.ByteString
          getCurrencyBytes() {
        return instance.getCurrencyBytes();
      }
      public Builder setCurrency(
          java.lang.String value) {
        copyOnWrite();
        instance.setCurrency(value);
        return this;
      }
      public Builder clearCurrency() {
        copyOnWrite();
        instance.clearCurrency();
        return this;
      }
      public Builder setCurrencyBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setCurrencyBytes(value);
        return this;
      }

    }
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    protected final java.lang.Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        java.lang.Object arg0, java.lang.Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new com.zenratra.iap.proto.Iap.IapProduct();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            java.lang.Object[] objects = new java.lang.Object[] {
              "productType_",
              "productId_",
              "productName_",
              "amount_",
              "currency_",
            };
            // Encoded field numbers and types, in the order of the objects above
            java.lang.String info =
                "\u0000\u0005\u0000\u0000\u0001\u0005\u0005\u0000\u0000\u0000\u0001\u000b\u0002" +
                "\u0208\u0003\u0208\u0004\u0003\u0005\u0208";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<com.zenratra.iap.proto.Iap.IapProduct> parser = PARSER;
          if (parser == null) {
            synchronized (com.zenratra.iap.proto.Iap.IapProduct.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<com.zenratra.iap.proto.Iap.IapProduct>(
                        DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
      }
      case GET_MEMOIZED_IS_INITIALIZED: {
        return (byte) 1;
      }
      case SET_MEMOIZED_IS_INITIALIZED: {
        return null;
      }
      }
      throw new UnsupportedOperationException();
    }


    private static final com.zenratra.iap.proto.Iap.IapProduct DEFAULT_INSTANCE;
    static {
      IapProduct defaultInstance = new IapProduct();
      DEFAULT_INSTANCE = defaultInstance;
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
        IapProduct.class, defaultInstance);
    }

    public static com.zenratra.iap.proto.Iap.IapProduct getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<IapProduct> PARSER;

    public static com.google.protobuf.Parser<IapProduct> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface IapProductOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    int getProductType();

    java.lang.String getProductId();
    com.google.protobuf.ByteString
        getProductIdBytes();

    java.lang.String getProductName();
    com.google.protobuf.ByteString
        getProductNameBytes();

    long getAmount();

    java.lang.String getCurrency();
    com.google.protobuf.ByteString
        getCurrencyBytes();
  }
  public static final class IapProductQueryRequest extends
      com.google.protobuf.GeneratedMessageLite<
          IapProductQueryRequest, IapProductQueryRequest.Builder> implements
      IapProductQueryRequestOrBuilder {
    private IapProductQueryRequest() {
      bundleId_ = "";
      channel_ = "";
    }
    public static final int BUNDLE_ID_FIELD_NUMBER = 1;
    private java.lang.String bundleId_;
    @java.lang.Override
    public java.lang.String getBundleId() {
      return bundleId_;
    }
    @java.lang.Override
    public com.google.protobuf.ByteString
        getBundleIdBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(bundleId_);
    }
    private void setBundleId(
        java.lang.String value) {
      if (value == null) {
        throw new NullPointerException();
      }

      bundleId_ = value;
    }
    private void clearBundleId() {

      bundleId_ = getDefaultInstance().getBundleId();
    }
    private void setBundleIdBytes(
        com.google.protobuf.ByteString value) {
      if (value == null) {
        throw new NullPointerException();
      }
      checkByteStringIsUtf8(value);
      bundleId_ = value.toStringUtf8();

    }

    public static final int PLATFORM_FIELD_NUMBER = 2;
    private int platform_;
    @java.lang.Override
    public int getPlatform() {
      return platform_;
    }
    private void setPlatform(int value) {

      platform_ = value;
    }
    private void clearPlatform() {

      platform_ = 0;
    }

    public static final int CHANNEL_FIELD_NUMBER = 3;
    private java.lang.String channel_;
    @java.lang.Override
    public java.lang.String getChannel() {
      return channel_;
    }
    @java.lang.Override
    public com.google.protobuf.ByteString
        getChannelBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(channel_);
    }
    private void setChannel(
        java.lang.String value) {
      if (value == null) {
        throw new NullPointerException();
      }

      channel_ = value;
    }
    private void clearChannel() {

      channel_ = getDefaultInstance().getChannel();
    }
    private void setChannelBytes(
        com.google.protobuf.ByteString value) {
      if (value == null) {
        throw new NullPointerException();
      }
      checkByteStringIsUtf8(value);
      channel_ = value.toStringUtf8();

    }

    public static com.zenratra.iap.proto.Iap.IapProductQueryRequest parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static com.zenratra.iap.proto.Iap.IapProductQueryRequest parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.zenratra.iap.proto.Iap.IapProductQueryRequest parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static com.zenratra.iap.proto.Iap.IapProductQueryRequest parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.zenratra.iap.proto.Iap.IapProductQueryRequest parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static com.zenratra.iap.proto.Iap.IapProductQueryRequest parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.zenratra.iap.proto.Iap.IapProductQueryRequest parseFrom(java.io.InputStream input)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static com.zenratra.iap.proto.Iap.IapProductQueryRequest parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static com.zenratra.iap.proto.Iap.IapProductQueryRequest parseDelimitedFrom(java.io.InputStream input)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static com.zenratra.iap.proto.Iap.IapProductQueryRequest parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static com.zenratra.iap.proto.Iap.IapProductQueryRequest parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static com.zenratra.iap.proto.Iap.IapProductQueryRequest parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(com.zenratra.iap.proto.Iap.IapProductQueryRequest prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          com.zenratra.iap.proto.Iap.IapProductQueryRequest, Builder> implements
        com.zenratra.iap.proto.Iap.IapProductQueryRequestOrBuilder {
      // Construct using com.zenratra.iap.proto.Iap.IapProductQueryRequest.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      @java.lang.Override
      public java.lang.String getBundleId() {
        return instance.getBundleId();
      }
      @java.lang.Override
      public com.google.protobuf.ByteString
          getBundleIdBytes() {
        return instance.getBundleIdBytes();
      }
      public Builder setBundleId(
          java.lang.String value) {
        copyOnWrite();
        instance.setBundleId(value);
        return this;
      }
      public Builder clearBundleId() {
        copyOnWrite();
        instance.clearBundleId();
        return this;
      }
      public Builder setBundleIdBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setBundleIdBytes(value);
        return this;
      }

      @java.lang.Override
      public int getPlatform() {
        return instance.getPlatform();
      }
      public Builder setPlatform(int value) {
        copyOnWrite();
        instance.setPlatform(value);
        return this;
      }
      public Builder clearPlatform() {
        copyOnWrite();
        instance.clearPlatform();
        return this;
      }

      @java.lang.Override
      public java.lang.String getChannel() {
        return instance.getChannel();
      }
      @java.lang.Override
      public com.google.protobuf.ByteString
          getChannelBytes() {
        return instance.getChannelBytes();
      }
      public Builder setChannel(
          java.lang.String value) {
        copyOnWrite();
        instance.setChannel(value);
        return this;
      }
      public Builder clearChannel() {
        copyOnWrite();
        instance.clearChannel();
        return this;
      }
      public Builder setChannelBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setChannelBytes(value);
        return this;
      }

    }
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    protected final java.lang.Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        java.lang.Object arg0, java.lang.Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new com.zenratra.iap.proto.Iap.IapProductQueryRequest();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            java.lang.Object[] objects = new java.lang.Object[] {
              "bundleId_",
              "platform_",
              "channel_",
            };
            // Encoded field numbers and types, in the order of the objects above
            java.lang.String info =
                "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u0208\u0002" +
                "\u000b\u0003\u0208";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<com.zenratra.iap.proto.Iap.IapProductQueryRequest> parser = PARSER;
          if (parser == null) {
            synchronized (com.zenratra.iap.proto.Iap.IapProductQueryRequest.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<com.zenratra.iap.proto.Iap.IapProductQueryRequest>(
                        DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
      }
      case GET_MEMOIZED_IS_INITIALIZED: {
        return (byte) 1;
      }
      case SET_MEMOIZED_IS_INITIALIZED: {
        return null;
      }
      }
      throw new UnsupportedOperationException();
    }


    private static final com.zenratra.iap.proto.Iap.IapProductQueryRequest DEFAULT_INSTANCE;
    static {
      IapProductQueryRequest defaultInstance = new IapProductQueryRequest();
      DEFAULT_INSTANCE = defaultInstance;
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
        IapProductQueryRequest.class, defaultInstance);
    }

    public static com.zenratra.iap.proto.Iap.IapProductQueryRequest getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<IapProductQueryRequest> PARSER;

    public static com.google.protobuf.Parser<IapProductQueryRequest> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface IapProductQueryRequestOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    java.lang.String getBundleId();
    com.google.protobuf.ByteString
        getBundleIdBytes();

    int getPlatform();

    java.lang.String getChannel();
    com.google.protobuf.ByteString
        getChannelBytes();
  }
}
