package backend

import java.util.function.UnaryOperator

/** Test-only: the stand-in's app info names version [code] (1.[code].0) as the latest, until the returned undo runs. */
fun BackendServer.offerVersion(code: Int): () -> Unit {
    val answer = latestVerInfo
    latestVerInfo = UnaryOperator { info ->
        answer.apply(info).apply {
            addProperty("versionCode", code)
            addProperty("versionName", "1.$code.0")
        }
    }
    return { latestVerInfo = answer }
}

/** Test-only: the stand-in serves [bytes] instead of the package its md5 was computed from, until the undo runs. */
fun BackendServer.serveOtherPackage(bytes: ByteArray): () -> Unit {
    val served = apk
    apk = bytes
    return { apk = served }
}
