/*
 * Tracks one ad-interaction business through a synchronized integer state machine and defines the
 * payloads it reports. The outer class gives BaseBusiness its business and pack names and builds a
 * NoiseConfig from the switch JSON. It moves state through plugin detection, switch and load
 * updates, pending, consent, dismissal and completion, where each call either overwrites the
 * current value or is blocked by it. AdInteractPack turns builder-filled ad and screen fields into
 * JSON stamped with the current time and battery ratio. Each sensor item is filled through its
 * builder, passed to ReportItem.submit and serialized by toJson with its own timestamp.
 */
package com.lorradex.adinteract;

import com.lorradex.adcallback.CallbackWrapper;
import com.lorradex.business.BaseBusiness;
import com.lorradex.business.JsonPack;
import com.lorradex.business.ReportItem;
import com.lorradex.callback.BusinessCallback;
import com.lorradex.device.DeviceUtils;
import com.lorradex.oj.AppLog;
import com.lorradex.meta.ClassMetadata;
import com.lorradex.plugin.PluginChecker;

import org.json.JSONObject;

/**
 * 记录用户的广告交互行为
 */
@ClassMetadata(value = {0, 1, 41, 37})
public class AdUserInteractBusiness extends BaseBusiness {
    // Fetches the instance through BaseBusiness.obtain keyed by this class, so the state machine
    // below lives on whatever object that returns.
    public static AdUserInteractBusiness getInstance() {
        return BaseBusiness.obtain(AdUserInteractBusiness.class);
    }
    @Override
    public Object createConfig(JSONObject switchInfo, BusinessCallback callback) {
        // The returned config depends only on switchInfo; a null switchInfo still yields a
        // NoiseConfig holding default values.
        NoiseConfig config = parseConfig(switchInfo, callback);
        return config;
    }

    @Override
    public String getBusinessName() {
        return "ad_user_interact";
    }

    @Override
    public String getPackName() {
        return "ad_user_interact_pack";
    }

    // Public, non-final hook that createConfig goes through; the callback argument is not used.
    public NoiseConfig parseConfig(JSONObject switchInfo, BusinessCallback callback) {
        return new NoiseConfig(switchInfo);
    }

    // Public and volatile, so plain reads see the latest write, while the guarded transitions
    // below depend on their methods being synchronized. Values 0–2 come from detectPlugin, 3 from
    // a failed load, and 4–11 from the later transitions.
    public volatile int state = 0;

    // 状态为 7 或 4 时不再更新交互状态
    private boolean isActive() {
        return state != 7 && state != 4;
    }

    public synchronized int detectPlugin() {
        // Once state reaches 3 or more, detection no longer changes it and only reports the
        // current value.
        if (state >= 3) return state;
        // If the fixed plugin package is not installed, state is left as it was, so 0 stays 0 and
        // an earlier 1 or 2 is kept.
        if (PluginChecker.isInstalled("com.byted.csj.ext")) {
            state = 1;
            if (PluginChecker.isLoaded("com.byted.csj.ext")) {
                state = 2;
            }
        }
        return state;
    }

    @Override
    public synchronized void updateSwitch(boolean enable) {
        // The base class is updated before the local state, even when a branch below returns
        // early.
        super.updateSwitch(enable);
        if (enable) {
            // Enabling forces 7 from any value, including 4 or 11, which also makes isActive
            // false.
            state = 7;
        } else {
            // Disabling moves to 6 only from 0–3 or from 5; for example 5 becomes 6, while 4, 7 or
            // 8 are left unchanged.
            if (state >= 4 && state != 5) return;
            state = 6;
        }
    }

    @Override
    public synchronized void updateLoadState(boolean enable) {
        if (enable) {
            // A successful load moves into 4 from 0–3 or from 6, so a disable that turned 5 into 6
            // can still be followed by a load; 5, 7 and higher are kept.
            if (state >= 4 && state != 6) return;
            state = 4;
        } else {
            // A failed load records 3 only while state is below 4; because 3 is the cutoff in
            // detectPlugin, later detection stops changing it.
            if (state >= 4) return;
            state = 3;
        }
    }

    @Override
    public synchronized void markPending() {
        // Every state except 4 is overwritten with 5, including 7, 8 and 11, which makes
        // recordConsent and markDismissed take effect again.
        if (state == 4) return;
        state = 5;
    }

    // Stores 9 for agreement or 10 for refusal, unless state is 7 or 4; a later call overwrites an
    // earlier answer.
    public synchronized void recordConsent(boolean agreed) {
        if (!isActive()) return;
        state = agreed ? 9 : 10;
    }

    // Sets 8 under the same 7-or-4 guard as recordConsent.
    public synchronized void markDismissed() {
        if (!isActive()) return;
        state = 8;
    }

    // Unguarded, so it sets 11 from any state; 11 still counts as active, so a later consent or
    // dismissal call can replace it.
    public synchronized void markDone() {
        state = 11;
    }

    // Holds a reference to its builder rather than a copy, so setter calls made on that builder
    // after build() show up in the next buildJson.
    @ClassMetadata(value = {0, 1, 41, 74})
    public static class AdInteractPack implements JsonPack {
        public final AdInteractPackBuilder builder;

        private AdInteractPack(AdInteractPackBuilder builder) {
            this.builder = builder;
        }

        @Override
        public JSONObject buildJson() {
            JSONObject json = new JSONObject();
            // A NaN or infinite screenLight makes put throw, which skips every later key; the
            // exception is logged and the partly filled object is returned.
            try {
                json.put("screen_light", builder.screenLight);
                // String fields that are still null do not appear as keys, because JSONObject.put
                // with a null value removes the mapping.
                json.put("close_pos", builder.closePos);
                json.put("x_rotation", builder.xRotation);
                json.put("y_rotation", builder.yRotation);
                json.put("z_rotation", builder.zRotation);
                json.put("slot_type", builder.slotType);
                json.put("union_key", builder.unionKey);
                // ts and battery_ratio are read when buildJson runs, not when the builder was
                // filled, so two calls on the same pack give different values.
                json.put("ts", System.currentTimeMillis());
                json.put("battery_ratio",DeviceUtils.Battery.getRatio(CallbackWrapper.getContext()));
            } catch (Exception e) {
                AppLog.e("PitayaAdUserInteractBusiness", e.getMessage());
            }
            return json;
        }

        // Mutable holder with public fields and chaining setters; unset fields stay 0 or null, and
        // each build() call returns a new pack that shares this builder.
        @ClassMetadata(value = {0, 1, 41, 749})
        public static class AdInteractPackBuilder {
            public double screenLight;//屏幕亮度
            public String closePos;//关闭坐标
            public String xRotation;//x轴的旋转值
            public String yRotation;//y轴的旋转值
            public String zRotation;//z轴的旋转值
            public String unionKey;//联合key
            public int slotType;//广告位类型

            public AdInteractPackBuilder setScreenLight(double screenLight) {
                this.screenLight = screenLight;
                return this;
            }

            public AdInteractPackBuilder setXRotation(String xRotation) {
                this.xRotation = xRotation;
                return this;
            }

            public AdInteractPackBuilder setYRotation(String yRotation) {
                this.yRotation = yRotation;
                return this;
            }

            public AdInteractPackBuilder setUnionKey(String unionKey) {
                this.unionKey = unionKey;
                return this;
            }

            public AdInteractPackBuilder setZRotation(String zRotation) {
                this.zRotation = zRotation;
                return this;
            }

            public AdInteractPackBuilder setClosePos(String closePos) {
                this.closePos = closePos;
                return this;
            }

            public AdInteractPackBuilder setSlotType(int slotType) {
                this.slotType = slotType;
                return this;
            }

            public AdInteractPack build() {
                return new AdInteractPack(this);
            }
        }
    }

    //欧拉角数量数据
    @ClassMetadata(value = {0, 1, 41, 73})
    public static class EulerAnglesData extends ReportItem {
        public final double yaw;   // 偏航角（航向角）
        public final double pitch; // 俯仰角
        public final double roll;  // 翻滚角
        public final String unionKey;

        // Copies the builder's values into final fields, so unlike AdInteractPack the item does
        // not change when the builder is modified later.
        private EulerAnglesData(EulerAnglesDataBuilder builder) {
            this.yaw = builder.yaw;
            this.pitch = builder.pitch;
            this.roll = builder.roll;
            this.unionKey = builder.unionKey;
            this.timestamp = builder.timestamp;
        }

        // Comes from the builder and is 0 if setTimestamp was never called; toJson writes it as-is
        // instead of the current time.
        public final long timestamp;

        @Override
        public String getType() {
            return "sensor_euler_angles";
        }

        @Override
        public JSONObject toJson() {
            JSONObject object = new JSONObject();
            try {
                // A NaN or infinite angle makes put throw, so later keys such as union_key and ts
                // are left out of the returned object.
                object.put("yaw", yaw);
                object.put("pitch", pitch);
                object.put("roll", roll);
                object.put("union_key", unionKey);
                object.put("ts", timestamp);
            } catch (Exception e) {
                AppLog.e("PitayaAdUserInteractBusiness", e.getMessage());
            }
            return object;
        }

        @ClassMetadata(value = {0, 1, 41, 233})
        public static class EulerAnglesDataBuilder {
            public double yaw;  // 偏航角（航向角）
            public double pitch; // 俯仰角
            public double roll;  // 翻滚角
            public String unionKey;
            public long timestamp;

            public EulerAnglesDataBuilder setYaw(double yaw) {
                this.yaw = yaw;
                return this;
            }

            public EulerAnglesDataBuilder setPitch(double pitch) {
                this.pitch = pitch;
                return this;
            }

            public EulerAnglesDataBuilder setRoll(double roll) {
                this.roll = roll;
                return this;
            }

            public EulerAnglesDataBuilder setUnionKey(String unionKey) {
                this.unionKey = unionKey;
                return this;
            }

            public EulerAnglesDataBuilder setTimestamp(long timestamp) {
                this.timestamp = timestamp;
                return this;
            }

            // Returns nothing: the finished item goes straight to ReportItem.submit, so the caller
            // never holds a reference to it.
            public void build() {
                ReportItem.submit(new EulerAnglesData(this));
            }
        }
    }

    //线性加速数量数据
    @ClassMetadata(value = {0, 1, 41, 75})
    public static class LinearAccelerationData extends ReportItem {
        public final double x; // X轴加速度
        public final double y; // Y轴加速度
        public final double z; // Z轴加速度
        public final String unionKey;
        public final long timestamp;

        // Copies the builder's values the same way EulerAnglesData does, so a submitted item is
        // unaffected by later setter calls.
        private LinearAccelerationData(LinearAccelerationData.LinearAccelerationDataBuilder builder) {
            this.x = builder.x;
            this.y = builder.y;
            this.z = builder.z;
            this.unionKey = builder.unionKey;
            this.timestamp = builder.timestamp;
        }

        @Override
        public String getType() {
            return "sensor_linear_acceleration";
        }

        @Override
        public JSONObject toJson() {
            JSONObject object = new JSONObject();
            try {
                // A non-finite x, y or z stops the remaining puts, and the partial object is
                // returned after logging.
                object.put("x", x);
                object.put("y", y);
                object.put("z", z);
                object.put("union_key", unionKey);
                object.put("ts", timestamp);
            } catch (Exception e) {
                AppLog.e("PitayaAdUserInteractBusiness", e.getMessage());
            }
            return object;
        }

        @ClassMetadata(value = {0, 1, 41, 591})
        public static class LinearAccelerationDataBuilder {
            public double x; // X轴加速度
            public double y; // Y轴加速度
            public double z; // Z轴加速度
            public String unionKey;
            public long timestamp;

            public LinearAccelerationData.LinearAccelerationDataBuilder setX(double x) {
                this.x = x;
                return this;
            }

            public LinearAccelerationData.LinearAccelerationDataBuilder setY(double y) {
                this.y = y;
                return this;
            }

            public LinearAccelerationData.LinearAccelerationDataBuilder setZ(double z) {
                this.z = z;
                return this;
            }

            public LinearAccelerationData.LinearAccelerationDataBuilder setUnionKey(String unionKey) {
                this.unionKey = unionKey;
                return this;
            }

            public LinearAccelerationData.LinearAccelerationDataBuilder setTimestamp(long timestamp) {
                this.timestamp = timestamp;
                return this;
            }

            public void build() {
                // LinearAccelerationDataBuilder.this is the same object as plain this here; each
                // call submits a fresh item.
                ReportItem.submit(new LinearAccelerationData(LinearAccelerationDataBuilder.this));
            }
        }
    }

    //陀螺仪旋转数量数据
    @ClassMetadata(value = {0, 1, 41, 76})
    public static class GyroscopeData extends ReportItem {

        public final double x; // X轴角速度
        public final double y; // Y轴角速度
        public final double z; // Z轴角速度
        public final String unionKey;
        public final long timestamp;

        private GyroscopeData(GyroscopeData.GyroscopeDataBuilder builder) {
            this.x = builder.x;
            this.y = builder.y;
            this.z = builder.z;
            this.unionKey = builder.unionKey;
            this.timestamp = builder.timestamp;
        }

        @Override
        public String getType() {
            return "sensor_gyroscope";
        }

        @Override
        public JSONObject toJson() {
            JSONObject object = new JSONObject();
            try {
                // As in the other sensor items, a non-finite axis value throws and leaves
                // union_key and ts out.
                object.put("x", x);
                object.put("y", y);
                object.put("z", z);
                object.put("union_key", unionKey);
                object.put("ts", timestamp);
            } catch (Exception e) {
                AppLog.e("PitayaAdUserInteractBusiness", e.getMessage());
            }
            return object;
        }

        @ClassMetadata(value = {0, 1, 41, 2216})
        public static class GyroscopeDataBuilder {
            public double x; // X轴角速度
            public double y; // Y轴角速度
            public double z; // Z轴角速度
            public String unionKey;
            public long timestamp;

            public GyroscopeData.GyroscopeDataBuilder setX(double x) {
                this.x = x;
                return this;
            }

            public GyroscopeData.GyroscopeDataBuilder setY(double y) {
                this.y = y;
                return this;
            }

            public GyroscopeData.GyroscopeDataBuilder setZ(double z) {
                this.z = z;
                return this;
            }

            public GyroscopeData.GyroscopeDataBuilder setUnionKey(String unionKey) {
                this.unionKey = unionKey;
                return this;
            }

            public GyroscopeData.GyroscopeDataBuilder setTimestamp(long timestamp) {
                this.timestamp = timestamp;
                return this;
            }

            public void build() {
                // Each call submits a new GyroscopeData, so calling build twice on one builder
                // reports the same reading twice.
                ReportItem.submit(new GyroscopeData(GyroscopeDataBuilder.this));
            }
        }

    }

    // When the constructor gets null, the fields keep Java defaults, so noiseModule is null in
    // that case but an empty string when only the key is absent.
    @ClassMetadata(value = {0, 1, 41, 72})
    public static class NoiseConfig {
        public String noiseModule;

        public int getCloseState() {
            return closeState;
        }

        // Only an is_close of exactly 1 counts as closed; 0, 2 or any other value reads as open.
        public boolean isClosed() {
            return closeState == 1;
        }

        public int closeState;//下发是否关闭,默认0是开启
        public double closeDesire;//关闭率

        public double getCloseDesire() {
            return closeDesire;
        }

        public JSONObject json;

        public JSONObject getJson() {
            return json;
        }

        public NoiseConfig(JSONObject jsonObject) {
            if (jsonObject != null) {
                try {
                    // The opt getters return the given defaults for missing or unconvertible
                    // values instead of throwing.
                    noiseModule = jsonObject.optString("noise_module", "");
                    closeState = jsonObject.optInt("is_close", 0);
                    closeDesire = jsonObject.optDouble("close_desire", 0);
                    // Keeps the caller's object itself, so later changes to it are visible through
                    // getJson.
                    json = jsonObject;
                } catch (Exception ignored) {
                }
            }
        }
    }
}
