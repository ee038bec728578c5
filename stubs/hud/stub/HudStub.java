package stub;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * STAND-IN for the car's head-up display: listens on 127.0.0.1, answers the app's packets as the
 * HUD does, keeps what it is sent (settings, Wi-Fi, texts, versions after an upload) and reports
 * it in its next ACK. Prints each packet it gets.
 *
 * java stubs/hud/stub/HudStub.java [--port 50008] [--versions 1.2.3,0.0.1,1.0.0,0.6.1]
 * (versions: Micom, LIN, UI, Wi-Fi) [--ssid HUD] [--key 1234567890]
 */
public class HudStub {
    private static final int HEADER = 0x7B;
    private static final Charset TEXT = Charset.forName("Cp437");
    /** factory settings: degree, brightness auto, manual, offset, unit, navigation,
     * leaving/coming, cruise control, ETA, speed limit, demo, image */
    private static final byte[] FACTORY_CONFIG = {95, 1, 10, 10, 0, 1, 0, 1, 1, 1, 0, 0};

    private final int port;
    private ServerSocket server;
    private final List<Socket> clients = new ArrayList<>();
    private final List<byte[]> packets = new ArrayList<>();

    private byte[] config = FACTORY_CONFIG.clone();
    private String factorySsid = "HUD", factoryKey = "1234567890";
    private String ssid = factorySsid, key = factoryKey;
    private int security = 3;
    private final String[] texts = {"", ""};
    /** Micom, LIN, UI and Wi-Fi versions, each major, minor, revision */
    private final byte[] versions = {1, 0, 0, 1, 0, 0, 1, 0, 0, 0, 6, 1};

    private int uploadKind = -1, uploadSize, uploadReceived;
    /** a packet type whose next packet is refused, and the answer it then gets (null: the link ends) */
    private int failType = -1;
    private byte[] failAnswer;
    private static final byte[] END_LINK = new byte[0];
    private byte[] uploadVersion;

    public HudStub(int port) {
        this.port = port;
    }

    public static void main(String[] args) throws Exception {
        int port = 50008;
        HudStub hud = null;
        for (int i = 0; i + 1 < args.length; i += 2) {
            if (args[i].equals("--port")) port = Integer.parseInt(args[i + 1]);
        }
        hud = new HudStub(port);
        for (int i = 0; i + 1 < args.length; i += 2) {
            if (args[i].equals("--versions")) hud.setVersions(args[i + 1]);
            if (args[i].equals("--ssid")) hud.setWifi(args[i + 1], hud.key, hud.security);
            if (args[i].equals("--key")) hud.setWifi(hud.ssid, args[i + 1], hud.security);
        }
        hud.start();
        System.out.println("HUD stand-in listening on 127.0.0.1:" + port);
        Thread.currentThread().join();
    }

    public synchronized void start() throws IOException {
        server = new ServerSocket();
        server.setReuseAddress(true);
        // a HUD switched off a moment ago may still hold the port while its listener ends
        for (int tries = 1; ; tries++) {
            try {
                server.bind(new java.net.InetSocketAddress(InetAddress.getLoopbackAddress(), port));
                break;
            } catch (java.net.BindException inUse) {
                if (tries == 50) throw inUse;
                try {
                    Thread.sleep(100);
                } catch (InterruptedException e) {
                    throw inUse;
                }
            }
        }
        final ServerSocket listening = server;
        Thread acceptor = new Thread(() -> {
            while (!listening.isClosed()) {
                try {
                    Socket client = listening.accept();
                    synchronized (HudStub.this) {
                        clients.add(client);
                    }
                    Thread reader = new Thread(() -> serve(client), "hud-client");
                    reader.setDaemon(true);
                    reader.start();
                } catch (IOException closed) {
                    return;
                }
            }
        }, "hud-accept");
        acceptor.setDaemon(true);
        acceptor.start();
    }

    /** Closes the listening socket and every link, as a HUD that is switched off. */
    public synchronized void stop() {
        try {
            if (server != null) server.close();
            for (Socket client : clients) client.close();
        } catch (IOException ignored) {
        }
        clients.clear();
    }

    /** @param dotted "major.minor.rev" for Micom, LIN, UI and Wi-Fi, comma separated */
    public synchronized void setVersions(String dotted) {
        String[] parts = dotted.split("[.,]");
        for (int i = 0; i < versions.length; i++) versions[i] = (byte) Integer.parseInt(parts[i]);
    }

    public synchronized void setConfig(int index, int value) {
        config[index - 2] = (byte) value;
    }

    public synchronized void setText(int type, String text) {
        texts[type] = text;
    }

    /**
     * The next packet of this type is refused: it gets this answer instead of its own, or with
     * null the HUD ends the link, as one that restarts.
     */
    public synchronized void failNext(int type, byte[] answer) {
        failType = type;
        failAnswer = answer;
    }

    public synchronized void setWifi(String ssid, String key, int security) {
        this.ssid = factorySsid = ssid;
        this.key = factoryKey = key;
        this.security = security;
    }

    private void serve(Socket client) {
        try {
            DataInputStream in = new DataInputStream(client.getInputStream());
            OutputStream out = client.getOutputStream();
            while (true) {
                int first = in.read();
                if (first < 0) return;
                if (first != HEADER) {
                    System.out.println(String.format("HUD <- stray byte %02X", first));
                    continue;
                }
                int type = in.readUnsignedByte();
                byte[] body = new byte[bodyLength(type, in)];
                if (type >= 0x51 && type <= 0x56) {
                    body[0] = (byte) (body.length - 1);
                    in.readFully(body, 1, body.length - 1);
                } else {
                    in.readFully(body);
                }
                byte[] packet = new byte[body.length + 2];
                packet[0] = HEADER;
                packet[1] = (byte) type;
                System.arraycopy(body, 0, packet, 2, body.length);
                byte[] reply = handle(type, packet);
                System.out.println("HUD <- " + hex(packet, 24) + (reply == null ? "" : "  -> " + hex(reply, 8)));
                if (reply == END_LINK) {
                    client.close();
                    return;
                }
                if (reply != null) {
                    out.write(reply);
                    out.flush();
                }
            }
        } catch (IOException closed) {
            // the link is gone
        }
    }

    /** Length of what follows the header and type byte. */
    private static int bodyLength(int type, DataInputStream in) throws IOException {
        switch (type) {
            case 0x01: return 3;          // certification: class, hour, degree
            case 0x03: return 14;         // config: 12 values, CRC
            case 0x05: return 1;          // command
            case 0x06: return 8;          // file start: kind, size (4), major, minor, revision
            case 0x08: return 2048 + 2;   // file block and CRC
            case 0x12: return 99;         // Wi-Fi: SSID (32), security, key (64), CRC
            case 0x30: return 47;         // text: type, length, 45 characters
            case 0x31: return 1;          // text request: type
            case 0x50: return 2;          // Waze mode: size, mode
            case 0x51: case 0x52: case 0x53: case 0x54: case 0x55: case 0x56:
                return 1 + in.readUnsignedByte(); // navigation packets: size, payload
            default: return 0;            // 0x09 file end, 0x10 alive
        }
    }

    private synchronized byte[] handle(int type, byte[] p) {
        packets.add(p);
        if (type == failType) {
            failType = -1;
            return failAnswer == null ? END_LINK : failAnswer;
        }
        switch (type) {
            case 0x01:
                return ack();
            case 0x10:
                return new byte[]{HEADER, 0x10};
            case 0x03:
                byte[] values = Arrays.copyOfRange(p, 2, 14);
                int crc = 0;
                for (byte b : values) crc += b;
                if ((crc & 0xFF) == (p[14] & 0xFF) && ((crc >> 8) & 0xFF) == (p[15] & 0xFF)) {
                    config = values;
                }
                return done(type);
            case 0x12:
                ssid = cString(p, 2, 32);
                security = p[34];
                key = cString(p, 35, 64);
                return done(type);
            case 0x05:
                if (p[2] == 0x05) {
                    config = FACTORY_CONFIG.clone();
                    ssid = factorySsid;
                    key = factoryKey;
                    texts[0] = texts[1] = "";
                }
                return done(type);
            case 0x30:
                texts[p[2]] = new String(p, 4, Math.min(p[3] & 0xFF, 45), TEXT);
                return null;
            case 0x31:
                byte[] text = new byte[48];
                text[0] = HEADER;
                text[1] = 0x31;
                text[2] = p[2];
                byte[] chars = texts[p[2]].getBytes(TEXT);
                System.arraycopy(chars, 0, text, 3, Math.min(chars.length, 45));
                return text;
            case 0x06:
                uploadKind = p[2];
                uploadSize = (p[3] & 0xFF) | (p[4] & 0xFF) << 8 | (p[5] & 0xFF) << 16 | (p[6] & 0xFF) << 24;
                uploadReceived = 0;
                uploadVersion = Arrays.copyOfRange(p, 7, 10);
                // kind 3 (UI) keeps the app waiting with 0x20 before the final 0x07
                return uploadKind == 3 ? new byte[]{HEADER, 0x20, 0x20, 0x07} : new byte[]{HEADER, 0x07};
            case 0x08:
                int sum = 0;
                for (int i = 2; i < 2050; i++) sum += p[i] & 0xFF;
                if ((sum & 0xFF) == (p[2050] & 0xFF) && ((sum >> 8) & 0xFF) == (p[2051] & 0xFF)) {
                    uploadReceived = Math.min(uploadSize, uploadReceived + 2048);
                }
                return new byte[]{HEADER, 0x07};
            case 0x09:
                int slot = uploadKind == 0 ? 0 : uploadKind == 3 ? 6 : uploadKind == 1 ? 9 : -1;
                if (slot >= 0 && uploadReceived == uploadSize) {
                    System.arraycopy(uploadVersion, 0, versions, slot, 3);
                }
                return new byte[]{HEADER, 0x07};
            case 0x50:
                return new byte[]{HEADER, 0x50};
            default:
                return null;
        }
    }

    private static byte[] done(int type) {
        return new byte[]{HEADER, (byte) type, 0x07, 0, 0};
    }

    private byte[] ack() {
        byte[] ack = new byte[128];
        ack[0] = HEADER;
        ack[1] = 0x01;
        System.arraycopy(config, 0, ack, 2, 12);
        byte[] s = ssid.getBytes(TEXT);
        System.arraycopy(s, 0, ack, 14, Math.min(s.length, 32));
        ack[46] = (byte) security;
        byte[] k = key.getBytes(TEXT);
        System.arraycopy(k, 0, ack, 47, Math.min(k.length, 64));
        System.arraycopy(versions, 0, ack, 111, versions.length);
        return ack;
    }

    private static String cString(byte[] p, int from, int max) {
        int end = from;
        while (end < from + max && p[end] != 0) end++;
        return new String(p, from, end - from, TEXT);
    }

    private static String hex(byte[] p, int max) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < Math.min(p.length, max); i++) sb.append(String.format("%02X ", p[i]));
        return sb.append(p.length > max ? "... (" + p.length + " bytes)" : "").toString().trim();
    }

    // what the HUD was sent, for a look from outside

    /** @return every packet received so far of this type, oldest first */
    public synchronized List<byte[]> packets(int type) {
        List<byte[]> found = new ArrayList<>();
        for (byte[] p : packets) if ((p[1] & 0xFF) == type) found.add(p);
        return found;
    }

    /** @return the config value at its packet index (2 degree ... 13 image) */
    public synchronized int config(int index) {
        return config[index - 2];
    }

    public synchronized String ssid() {
        return ssid;
    }

    public synchronized String key() {
        return key;
    }

    public synchronized int security() {
        return security;
    }

    public synchronized String text(int type) {
        return texts[type];
    }

    /** @return "major.minor.revision" of component 0 Micom, 1 LIN, 2 UI, 3 Wi-Fi */
    public synchronized String version(int component) {
        return versions[component * 3] + "." + versions[component * 3 + 1] + "." + versions[component * 3 + 2];
    }
}
