/*
 * Hooks the end of the client's tab-list packet handling so the mod's player tracker follows the
 * tab list. Entries of an add packet are handed over as the handler's stored info, and entries of
 * a remove packet are dropped by name.
 */
package org.syveto.colorswapper.mixin;

import java.util.UUID;

import net.minecraft.client.network.NetHandlerPlayClient;
import net.minecraft.client.network.NetworkPlayerInfo;
import net.minecraft.network.play.server.S38PacketPlayerListItem;

import org.syveto.colorswapper.ColorSwapper;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(NetHandlerPlayClient.class)
public abstract class MixinNetHandlerPlayClient {
    /**
     * Bound by Mixin to the target's own method of this name; given a profile id, it returns the
     * NetworkPlayerInfo that addPlayer receives.
     */
    @Shadow
    public abstract NetworkPlayerInfo func_175102_a(UUID id);

    /**
     * Runs after the handler has updated the tab list, so an added player's NetworkPlayerInfo is
     * there to be tracked; a removed player is dropped by profile name.
     */
    @Inject(method = "handlePlayerListItem", at = @At("RETURN"))
    private void handlePlayerListItem(S38PacketPlayerListItem packet, CallbackInfo callbackInfo) {
        for (S38PacketPlayerListItem.AddPlayerData data : packet.func_179767_a()) {
            // The action is tested for every entry, and a packet with any other action leaves the
            // tracker as it is.
            if (packet.func_179768_b() == S38PacketPlayerListItem.Action.ADD_PLAYER) {
                ColorSwapper.getPlayerTracker().addPlayer(func_175102_a(data.func_179962_a().getId()));
            } else if (packet.func_179768_b() == S38PacketPlayerListItem.Action.REMOVE_PLAYER) {
                // The name comes from the packet's profile, so it must match the name under which
                // the player was tracked; the tab-list test looks players up by that same profile
                // name.
                ColorSwapper.getPlayerTracker().removePlayer(data.func_179962_a().getName());
            }
        }
    }
}
