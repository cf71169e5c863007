/*
 * Stand-in for the AppChina account SDK (a sign-in service, not rebuilt here): a signed-in account.
 * The user id is derived from the user name; the ticket is fresh for each sign-in.
 */
package com.appchina.usersdk;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

public class Account {

    public final long userId;
    public final String ticket;

    Account(String userName) {
        userId = UUID.nameUUIDFromBytes(userName.getBytes(StandardCharsets.UTF_8))
                .getMostSignificantBits() & Long.MAX_VALUE;
        ticket = UUID.randomUUID().toString();
    }
}
