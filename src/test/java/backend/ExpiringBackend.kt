package backend

/** Test-only: every token the stand-in has handed out is past its lifetime, as after 30 days. */
fun BackendServer.expireTokens() {
    sessions.values.forEach { it.expires = System.currentTimeMillis() - 1 }
}
