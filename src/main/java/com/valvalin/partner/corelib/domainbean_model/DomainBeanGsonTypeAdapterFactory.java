/*
 * Gson TypeAdapterFactory that maps four GlobalConstant enums to and from their codes instead of
 * their constant names. create compares the requested raw type against each enum class and returns
 * an anonymous adapter for a match. That adapter's write emits value.getCode() or JSON null, and
 * its read turns an integer into a constant through that enum's valueOfCode.
 */
package com.valvalin.partner.corelib.domainbean_model;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.valvalin.partner.corelib.global_data_cache.GlobalConstant;

import java.io.IOException;

/**
 * TypeAdapter 工厂类.
 */
public class DomainBeanGsonTypeAdapterFactory
        implements TypeAdapterFactory {


    @Override
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {

        //0.TradeTypeEnum 交易类型Enum 的TypeAdapter
        if (type.getRawType() == GlobalConstant.TradeTypeEnum.class) {
            // The unchecked cast holds because T's raw type was just matched to this enum.
            return (TypeAdapter<T>) new TypeAdapter<GlobalConstant.TradeTypeEnum>() {

                @Override
                public void write(JsonWriter out, GlobalConstant.TradeTypeEnum value) throws IOException {
                    // Writes the code rather than the name, so the output has the form that read
                    // expects.
                    out.value(value == null ? null : value.getCode());
                }

                @Override
                public GlobalConstant.TradeTypeEnum read(JsonReader in) throws IOException {
                    // A JSON null reads as null; otherwise nextInt means the field must arrive as a
                    // JSON number or a numeric string.
                    if (in.peek() == JsonToken.NULL) { in.nextNull(); return null; }
                    // For input 2 this returns valueOfCode(2). What an unlisted code yields is
                    // decided by valueOfCode, not here.
                    return GlobalConstant.TradeTypeEnum.valueOfCode(in.nextInt());
                }
            };
        }

        //1.OrderPaymentStatusEnum 订单付款状态Enum 的TypeAdapter
        else if (type.getRawType() == GlobalConstant.OrderPaymentStatusEnum.class) {
            return (TypeAdapter<T>) new TypeAdapter<GlobalConstant.OrderPaymentStatusEnum>() {

                @Override
                public void write(JsonWriter out, GlobalConstant.OrderPaymentStatusEnum value) throws IOException {
                    out.value(value == null ? null : value.getCode());
                }

                @Override
                public GlobalConstant.OrderPaymentStatusEnum read(JsonReader in) throws IOException {
                    // Consuming the null token with nextNull advances the reader past it before
                    // returning null.
                    if (in.peek() == JsonToken.NULL) { in.nextNull(); return null; }
                    return GlobalConstant.OrderPaymentStatusEnum.valueOfCode(in.nextInt());
                }
            };
        }

        //2.OrderReturnStatusEnum 交易退货状态Enum 的TypeAdapter
        else if (type.getRawType() == GlobalConstant.OrderReturnStatusEnum.class) {
            return (TypeAdapter<T>) new TypeAdapter<GlobalConstant.OrderReturnStatusEnum>() {

                @Override
                public void write(JsonWriter out, GlobalConstant.OrderReturnStatusEnum value) throws IOException {
                    out.value(value == null ? null : value.getCode());
                }

                @Override
                public GlobalConstant.OrderReturnStatusEnum read(JsonReader in) throws IOException {
                    if (in.peek() == JsonToken.NULL) { in.nextNull(); return null; }
                    return GlobalConstant.OrderReturnStatusEnum.valueOfCode(in.nextInt());
                }
            };
        } else if (type.getRawType() == GlobalConstant.BindPayCardVertifyTypeEnum.class){
            return (TypeAdapter<T>) new TypeAdapter<GlobalConstant.BindPayCardVertifyTypeEnum>() {

                @Override
                public void write(JsonWriter out, GlobalConstant.BindPayCardVertifyTypeEnum value) throws IOException {
                    out.value(value == null ? null : value.getCode());
                }

                @Override
                public GlobalConstant.BindPayCardVertifyTypeEnum read(JsonReader in) throws IOException {
                    if (in.peek() == JsonToken.NULL) { in.nextNull(); return null; }
                    return GlobalConstant.BindPayCardVertifyTypeEnum.valueOfCode(in.nextInt());
                }
            };
        }


        // Null means this factory declines the type, and Gson tries its next factory or its
        // built-in adapter.
        return null;
    }

}
