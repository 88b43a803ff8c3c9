/*
 * Wraps the SDK's authorization response so it can travel as one value.
 */
package com.github.dormedor.entity

import com.bytedance.sdk.open.aweme.authorize.model.Authorization

data class DouYinAuthResult(val resp: Authorization.Response)
