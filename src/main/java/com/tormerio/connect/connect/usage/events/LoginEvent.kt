/*
 * Names the login screen events, from login and logout taps to customer-care contact and failed
 * logins; every value starts with login_.
 */
package com.tormerio.connect.connect.usage.events

import com.tormerio.connect.connect.usage.NewUsageEvent

class LoginEvent : NewUsageEvent() {
    enum class EventName(val value: String) {
        Login("login_LoginTapped"),
        Logout("login_LogoutTapped"),
        RevealPassword("login_RevealPasswordTapped"),
        ProblemWithLogin("login_ProblemWithLoginTapped"),
        CustomerCare("login_customerCareTapped"),
        Call("login_CalledCustomerCare"),
        Mail("login_MailedCustomerCare"),
        LoginFailed("login_LoginFailed")
    }
}
