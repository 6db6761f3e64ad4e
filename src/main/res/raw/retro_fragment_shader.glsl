precision mediump float;

uniform float uOpacity;
uniform sampler2D uTexture;
uniform vec2 uResolution;
// Frame counter, 0 to 10000.
uniform float time;

varying vec2 vTextureCoord;

float rand(vec2 co) {
	return fract(sin(dot(co, vec2(12.9898, 78.233))) * 43758.5453);
}

// Old CRT / tape look: colour channels slightly apart, scan lines, flickering grain, faded warm
// colours and a dark vignette.
void main() {
	vec4 src = texture2D(uTexture, vTextureCoord);
	vec2 shift = vec2(1.5 / uResolution.x, 0.0);
	vec3 color = vec3(
		texture2D(uTexture, vTextureCoord + shift).r,
		src.g,
		texture2D(uTexture, vTextureCoord - shift).b);
	float scan = 0.9 + 0.1 * sin(vTextureCoord.y * uResolution.y * 3.14159);
	float grain = (rand(vTextureCoord * uResolution + vec2(time)) - 0.5) * 0.08;
	float flicker = 0.97 + 0.03 * sin(time * 0.7);
	color = (color * scan + grain) * flicker;
	color = mix(color, color * vec3(1.08, 1.0, 0.85), 0.5);
	vec2 d = vTextureCoord - 0.5;
	color *= 1.0 - dot(d, d) * 1.2;
	gl_FragColor = vec4(mix(src.rgb, clamp(color, 0.0, 1.0), uOpacity), src.a);
}
