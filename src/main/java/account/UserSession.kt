package account

/** The session under the name this package's callers use. */
typealias UserSession = session.UserSession
