/*
 * Gson binds this configuration for one host app and its abilities, with field initialisers
 * supplying defaults for keys absent from the JSON. findAbility scans abilityList in order,
 * returns the first entry whose ability id matches, and returns null when none does.
 */
package com.bytedance.sdk.open.tt;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class HostAbilityConfig {
    @SerializedName("name")
    public String name;
    @SerializedName("support_name")
    public String supportName = "";
    @SerializedName("open")
    public int openFlag;
    @SerializedName("auto_priority")
    public int autoPriority = Integer.MAX_VALUE;
    @SerializedName("signature")
    public String signature;
    @SerializedName("package")
    public String packageName = "";
    @SerializedName("ability_list")
    public ArrayList<AbilityConfig> abilityList = new ArrayList<>();

    public static class AbilityConfig {
        @SerializedName("open")
        public int openFlag = 1;
        @SerializedName("ability_name")
        public String abilityName;
        @SerializedName("ability")
        public int ability = -1;
        @SerializedName("min_required_api")
        public int minRequiredApi = 1;
        @SerializedName("schema_prefix")
        public String schemaPrefix;
        @SerializedName("remote_activity")
        public String remoteActivity;
    }

    public AbilityConfig findAbility(int ability) {
        for (AbilityConfig abilityConfig : abilityList) {
            if (abilityConfig.ability == ability) {
                return abilityConfig;
            }
        }
        return null;
    }
}
