package com.tormerio.connect.connect.interactors

/**
 * How the user signs in. The name is persisted, so renaming a constant loses stored values.
 */
enum class AuthType {
    Unknown,
    Basic,
    Oidc
}
