/*
 * Stand-in for the detection engine (libnorderia-ionroad-jni), which can't be had here. It reads
 * the NV21 camera frame with simple rules, so that a made-up frame drives each result the Java side
 * has. Y is the luminance plane (W x H), followed by the interleaved V/U plane at half resolution.
 *
 * Rules:
 *  - black frame (IsBlackImage returns 1): no pixel brighter than 16.
 *  - night: mean luminance under 50.
 *  - lane marks: pixels brighter than 200 in the lower third. Those left of the middle band give
 *    the left lane, those right of it the right lane; their mean x on the bottom rows is the lane
 *    bottom x, and the vanishing point is midway between the two. Marks inside the middle band
 *    (W/2 +- W/16) are a lane departure, to the left when their mean x is left of the middle.
 *  - stop line: a row of the lower third that is over 80% bright; zebra crossing: a row of the
 *    lower third with 4 or more bright runs, each at least W/16 wide. Such a frame reports no lanes.
 *  - car ahead: pixels darker than 40 in the middle third of columns, below the middle row, on a
 *    frame that is not night; 1% of that area or more is a car, boxed by those pixels. Its distance
 *    is that of the road at the box's bottom row, seen from 1.2 m high with the given vertical view
 *    angle; its time to contact is that distance over the own speed (the car ahead stands still).
 *  - speed-limit sign: pixels of strong red (V > 200) in the upper half, such as a red ring; their
 *    horizontal extent w in pixels gives the limit 10 * round(w / 8), 10 to 130 (ETrafficSigns
 *    Speed10 to Speed130).
 *
 * Result layout (ResultsData reads it):
 *  state[0] car distance m, [1] time to contact s, [2] acceleration (0), [3..6] car box left, top,
 *  right, bottom, [7] frames the car has been tracked, [8] left lane mark count, [9] right lane
 *  mark count, [10] lane bottom-left x, [11] lane bottom-right x, [12] vanishing point x,
 *  [13] lane bottom y (in: the frame height), [14] lane departure -1 left / 0 / +1 right,
 *  [15] night 0/1, [16] stop line 0/1, [17] zebra crossing 0/1, [18] mean luminance.
 *  details[0] frame counter, [1] number of signs (0..4), [2..5] their ETrafficSigns ordinals,
 *  [6] bit i set when sign i is visible, [7..8] 0.
 *
 * CreateSnapshot scales the frame to the ARGB array the Java side allocates (320 wide, its length
 * / 320 high), turned 180 degrees when asked.
 */
#include <jni.h>
#include <math.h>
#include <string.h>

static int frameCounter;
static int trackedFrames;

static int lum(const unsigned char *f, int w, int x, int y) { return f[y * w + x]; }

static int isBlack(const unsigned char *f, int w, int h) {
    for (int i = 0; i < w * h; i++)
        if (f[i] > 16) return 0;
    return 1;
}

JNIEXPORT jint JNICALL Java_com_norderia_iOnRoad_core_controllers_PreviewFrameHandler_IsBlackImage(
        JNIEnv *env, jclass cls, jbyteArray frame, jint w, jint h) {
    jbyte *f = (*env)->GetByteArrayElements(env, frame, NULL);
    int black = isBlack((const unsigned char *) f, w, h);
    (*env)->ReleaseByteArrayElements(env, frame, f, JNI_ABORT);
    return black;
}

JNIEXPORT void JNICALL Java_com_norderia_iOnRoad_core_controllers_PreviewFrameHandler_ResetVehicleTracking(
        JNIEnv *env, jclass cls) {
    trackedFrames = 0;
}

JNIEXPORT void JNICALL Java_com_norderia_iOnRoad_core_controllers_IOnRoad_Finalize(JNIEnv *env, jclass cls) {
    frameCounter = 0;
    trackedFrames = 0;
}

static void lanes(const unsigned char *f, int w, int h, float *s) {
    int band = w / 16, mid = w / 2;
    long leftSum = 0, rightSum = 0, midSum = 0;
    int left = 0, right = 0, middle = 0;
    for (int y = h * 2 / 3; y < h; y++) {
        int bright = 0, runs = 0, run = 0;
        for (int x = 0; x < w; x++) {
            if (lum(f, w, x, y) > 200) {
                bright++;
                run++;
                if (x < mid - band) { left++; leftSum += x; }
                else if (x > mid + band) { right++; rightSum += x; }
                else { middle++; midSum += x; }
            } else {
                if (run >= band) runs++;
                run = 0;
            }
        }
        if (run >= band) runs++;
        if (bright * 10 > w * 8) s[16] = 1;
        if (runs >= 4) s[17] = 1;
    }
    if (s[16] || s[17]) return;
    s[8] = left;
    s[9] = right;
    if (left) s[10] = (float) leftSum / left;
    if (right) s[11] = (float) rightSum / right;
    if (left && right) s[12] = (s[10] + s[11]) / 2;
    s[13] = h - 1;
    if (middle) s[14] = (float) midSum / middle < mid ? -1 : 1;
}

static void car(const unsigned char *f, int w, int h, float speedKmh, float fovY, float *s) {
    int l = w, t = h, r = -1, b = -1, count = 0;
    for (int y = h / 2; y < h; y++)
        for (int x = w / 3; x < w * 2 / 3; x++)
            if (lum(f, w, x, y) < 40) {
                count++;
                if (x < l) l = x;
                if (x > r) r = x;
                if (y < t) t = y;
                if (y > b) b = y;
            }
    if (s[15] || count * 100 < (w / 3) * (h / 2)) {
        trackedFrames = 0;
        return;
    }
    double below = (b - h / 2.0) / h * fovY * M_PI / 180;
    if (below <= 0) return;
    s[0] = (float) (1.2 / tan(below));
    s[1] = speedKmh > 0 ? s[0] / (speedKmh / 3.6f) : 0;
    s[3] = l;
    s[4] = t;
    s[5] = r;
    s[6] = b;
    s[7] = ++trackedFrames;
}

static void sign(const unsigned char *f, int w, int h, jint *d) {
    const unsigned char *vu = f + w * h;
    int l = w, r = -1;
    for (int y = 0; y < h / 2; y += 2)
        for (int x = 0; x < w; x += 2)
            if (vu[(y / 2) * w + x] > 200) {
                if (x < l) l = x;
                if (x > r) r = x;
            }
    if (r < 0) return;
    int limit = (int) lround((r - l + 2) / 8.0);
    if (limit < 1) limit = 1;
    if (limit > 13) limit = 13;
    d[1] = 1;
    d[2] = limit;
    d[6] = 1;
}

JNIEXPORT void JNICALL Java_com_norderia_iOnRoad_core_controllers_PreviewFrameHandler_AnalyzeImage(
        JNIEnv *env, jclass cls, jbyteArray frame, jint w, jint h, jfloat fps, jint speedKmh, jint bearingRate,
        jboolean rotated, jboolean manyCores, jfloatArray state, jintArray details, jfloat fovX, jfloat fovY) {
    jbyte *f = (*env)->GetByteArrayElements(env, frame, NULL);
    float s[19];
    jint d[9];
    memset(s, 0, sizeof s);
    memset(d, 0, sizeof d);
    const unsigned char *y = (const unsigned char *) f;
    long sum = 0;
    for (int i = 0; i < w * h; i++) sum += y[i];
    s[18] = (float) sum / (w * h);
    s[15] = s[18] < 50;
    lanes(y, w, h, s);
    car(y, w, h, speedKmh, fovY > 0 ? fovY : 45, s);
    sign(y, w, h, d);
    d[0] = ++frameCounter;
    (*env)->ReleaseByteArrayElements(env, frame, f, JNI_ABORT);
    (*env)->SetFloatArrayRegion(env, state, 0, 19, s);
    (*env)->SetIntArrayRegion(env, details, 0, 9, d);
}

JNIEXPORT void JNICALL Java_com_norderia_iOnRoad_core_controllers_SnapshotCameraController_CreateSnapshot(
        JNIEnv *env, jclass cls, jbyteArray camData, jint camW, jint camH, jintArray rgb, jboolean flip) {
    jsize n = (*env)->GetArrayLength(env, rgb);
    int ow = 320, oh = n / 320;
    jbyte *f = (*env)->GetByteArrayElements(env, camData, NULL);
    jint *out = (*env)->GetIntArrayElements(env, rgb, NULL);
    const unsigned char *yp = (const unsigned char *) f, *vu = yp + camW * camH;
    for (int oy = 0; oy < oh; oy++)
        for (int ox = 0; ox < ow; ox++) {
            int x = ox * camW / ow, y = oy * camH / oh;
            int Y = yp[y * camW + x], V = vu[(y / 2) * camW + (x & ~1)] - 128, U = vu[(y / 2) * camW + (x & ~1) + 1] - 128;
            int R = Y + 1.402 * V, G = Y - 0.344 * U - 0.714 * V, B = Y + 1.772 * U;
            R = R < 0 ? 0 : R > 255 ? 255 : R;
            G = G < 0 ? 0 : G > 255 ? 255 : G;
            B = B < 0 ? 0 : B > 255 ? 255 : B;
            int i = flip ? (oh - 1 - oy) * ow + (ow - 1 - ox) : oy * ow + ox;
            out[i] = 0xff000000 | (R << 16) | (G << 8) | B;
        }
    (*env)->ReleaseIntArrayElements(env, rgb, out, 0);
    (*env)->ReleaseByteArrayElements(env, camData, f, JNI_ABORT);
}
