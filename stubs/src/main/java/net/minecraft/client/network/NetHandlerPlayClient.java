package net.minecraft.client.network;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.network.play.server.S38PacketPlayerListItem;

/** Stand-in for Minecraft's client play handler: keeps the tab list from the server's packets. */
public class NetHandlerPlayClient {
    private final Map<UUID, NetworkPlayerInfo> playerInfoMap = new HashMap<>();

    public void handlePlayerListItem(S38PacketPlayerListItem packet) {
        for (S38PacketPlayerListItem.AddPlayerData data : packet.func_179767_a()) {
            if (packet.func_179768_b() == S38PacketPlayerListItem.Action.ADD_PLAYER) {
                // Only the profile and display name are kept; Minecraft's entry also records game
                // mode and latency.
                NetworkPlayerInfo info = new NetworkPlayerInfo(data.func_179962_a());
                info.func_178859_a(data.func_179961_d());
                playerInfoMap.put(data.func_179962_a().getId(), info);
            } else {
                playerInfoMap.remove(data.func_179962_a().getId());
            }
        }
    }

    public NetworkPlayerInfo func_175102_a(UUID id) {
        return playerInfoMap.get(id);
    }
}
